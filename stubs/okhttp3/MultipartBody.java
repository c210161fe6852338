// Stand-in for OkHttp's MultipartBody: e is FORM, Part.createFormData names a part of the form.
package okhttp3;

public final class MultipartBody {

    public static final MediaType e = MediaType.b("multipart/form-data");

    private MultipartBody() {
    }

    public static final class Part extends w.b_2 {

        private Part(String name, String fileName, ab body) {
            super(name, fileName, body);
        }

        public static Part createFormData(String name, String fileName, RequestBody body) {
            return new Part(name, fileName, body);
        }
    }
}
