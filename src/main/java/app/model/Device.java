/*
 * Gson-mapped payload whose fields keep their JSON key names through @SerializedName, with Lombok
 * generating accessors and equality.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class Device {
    @SerializedName("result")
    public String result;

    @SerializedName("payload")
    public String payload;

    @SerializedName("uuid")
    public String uuid;

    @SerializedName("model")
    public String model;
}
