package app.magic.com.update

/** Compares dotted version names ("1.0.6", "v1.2", "1.1.0-beta") part by part as numbers. */
object SemanticVersion {

    /** True when [remote] is higher than [local]; missing parts count as 0. */
    @JvmStatic
    fun isNewerVersion(local: String, remote: String): Boolean {
        val a = parts(local)
        val b = parts(remote)
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrElse(i) { 0 }
            val y = b.getOrElse(i) { 0 }
            if (x != y) return y > x
        }
        return false
    }

    private fun parts(version: String): List<Int> =
        version.trim().removePrefix("v").removePrefix("V").substringBefore('-').split('.')
            .map { it.trim().takeWhile(Char::isDigit).toIntOrNull() ?: 0 }
}
