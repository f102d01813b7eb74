package app.magic.com.data.model.liveChannels;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the record server: no url while a recording runs, the file's url once it stopped.
 */
public class RecordResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("url")
    private String url;

    @SerializedName("filesize")
    private Long filesize;

    public RecordResponse() {
    }

    public String getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public Long getFilesize() {
        return filesize;
    }
}
