/*
 * Bundles a token and a doctor id that the constructor receives together. Declaring this
 * constructor removes the default one, so each instance starts with the values the caller
 * supplied, which the setters can later replace.
 */
package mivatra.ai.tibot.mvp.retrofit.model.doctor;

public final class DoctorConfirmRequest {

    private String token;

    private String doctorId;

    public DoctorConfirmRequest(final String token, final String doctorId) {
        this.token = token;
        this.doctorId = doctorId;
    }

    public final String getDoctorId() {
        return this.doctorId;
    }

    public final String getToken() {
        return this.token;
    }

    public final void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public final void setToken(String token) {
        this.token = token;
    }

}
