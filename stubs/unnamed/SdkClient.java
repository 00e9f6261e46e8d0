// Stand-in for a Play-services ads SDK client: context, version and client id.
package unnamed;

import android.content.Context;

public final class SdkClient {
    public final Context context;
    public final SdkVersion version;
    public final String clientId;

    public SdkClient(Context context, SdkVersion version, String clientId) {
        this.context = context;
        this.version = version;
        this.clientId = clientId;
    }
}
