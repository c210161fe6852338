/*
 * Wraps one string that Gson writes under the JSON key branchParams; the constructor sets it, and
 * the setter can replace it before the object is serialized.
 */
package mivatra.ai.tibot.mvp.retrofit.model.general;

import com.google.gson.annotations.SerializedName;

public class BranchParamRequest {

    @SerializedName("branchParams")
    private String branchParams;

    public BranchParamRequest(String branchParams) {
        this.branchParams = branchParams;
    }

    public void setBranchParams(String branchParams) {
        this.branchParams = branchParams;
    }

    public String getBranchParams() {
        return branchParams;
    }
}
