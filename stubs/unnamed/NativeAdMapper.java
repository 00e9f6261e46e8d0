// Stand-in for the Play-services ads IUnifiedNativeAdMapper Binder interface.
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface NativeAdMapper extends IInterface {
    ObjectRef getAdChoicesContent() throws RemoteException;
    ObjectRef getMediaContent() throws RemoteException;
    boolean overridesImpressionRecording() throws RemoteException;
    boolean overridesClickHandling() throws RemoteException;
    Bundle getExtras() throws RemoteException;
    void trackViews(ObjectRef view, ObjectRef clickableViews, ObjectRef nonClickableViews) throws RemoteException;
    void handleClick(ObjectRef view) throws RemoteException;
    VideoControllerBinder getVideoController() throws RemoteException;
    String getHeadline() throws RemoteException;
    float getAspectRatio() throws RemoteException;
    String getBody() throws RemoteException;
    String getCallToAction() throws RemoteException;
    AttributionInfo getAttribution() throws RemoteException;
    List getImages() throws RemoteException;
    double getStarRating() throws RemoteException;
    ObjectRef getAdObject() throws RemoteException;
    String getPrice() throws RemoteException;
    String getAdvertiser() throws RemoteException;
    String getStore() throws RemoteException;
    NativeImage getIcon() throws RemoteException;
    void recordImpression() throws RemoteException;
    void untrackView(ObjectRef view) throws RemoteException;
}
