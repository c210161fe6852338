package mivatra.ai.tibot.mvp.retrofit.model.general;

import com.google.a.a.c_2;

public class VersionSupportedResponse {

    /**
     * Primitive, so an unset value reads false, the same as "not supported".
     */
    @c_2(a = "isSupported")
    private boolean isSupported;

    public void setIsSupported(boolean isSupported) {
        this.isSupported = isSupported;
    }

    public boolean isIsSupported() {
        return isSupported;
    }
}
