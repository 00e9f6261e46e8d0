/*
 * Client side of a remote native ad mapper: each method is one binder transaction on the wrapped
 * IBinder, identified by a fixed code. Getters send an empty request from obtainData, wait for the
 * reply and read one value from it. Actions write their view references into the request and read
 * no reply. The codes and the write order must match the remote implementation, as with any binder
 * interface.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public final class UnifiedNativeAdMapperProxy extends AdsBinderProxy implements NativeAdMapper {
    public UnifiedNativeAdMapperProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.mediation.client.IUnifiedNativeAdMapper");
    }

    @Override
    public final ObjectRef getAdChoicesContent() throws RemoteException {
        // The reply goes straight to StringUtils.readObjectRef, which reads the object reference
        // from it; getMediaContent and getAdObject use the same pattern.
        return StringUtils.readObjectRef(transactForResult(14, obtainData()));
    }

    @Override
    public final ObjectRef getMediaContent() throws RemoteException {
        return StringUtils.readObjectRef(transactForResult(13, obtainData()));
    }

    @Override
    public final boolean overridesImpressionRecording() throws RemoteException {
        // Each value is read into a local before recycle, since a recycled parcel may be reused
        // and must not be read again.
        Parcel reply = transactForResult(17, obtainData());
        boolean result = AdsParcelHelper.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final boolean overridesClickHandling() throws RemoteException {
        Parcel reply = transactForResult(18, obtainData());
        boolean result = AdsParcelHelper.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final Bundle getExtras() throws RemoteException {
        Parcel reply = transactForResult(16, obtainData());
        // Bundle.CREATOR tells the helper how to rebuild the Bundle from the reply.
        Bundle bundle = AdsParcelHelper.readParcelable(reply, Bundle.CREATOR);
        reply.recycle();
        return bundle;
    }

    @Override
    public final void trackViews(ObjectRef view, ObjectRef clickableViews, ObjectRef nonClickableViews) throws RemoteException {
        // Argument order in the parcel is part of the call: the view, then the clickable views,
        // then the non-clickable views.
        Parcel data = obtainData();
        AdsParcelHelper.writeInterface(data, view);
        AdsParcelHelper.writeInterface(data, clickableViews);
        AdsParcelHelper.writeInterface(data, nonClickableViews);
        // transactNoResult sends the parcel and reads no reply, so this method returns nothing and
        // holds no reply parcel.
        transactNoResult(21, data);
    }

    @Override
    public final void handleClick(ObjectRef view) throws RemoteException {
        Parcel data = obtainData();
        AdsParcelHelper.writeInterface(data, view);
        transactNoResult(20, data);
    }

    @Override
    public final VideoControllerBinder getVideoController() throws RemoteException {
        Parcel reply = transactForResult(11, obtainData());
        // Binder-valued replies are turned into interfaces with the matching stub's asInterface,
        // as in getAttribution and getIcon.
        VideoControllerBinder controller = VideoControllerStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return controller;
    }

    @Override
    public final String getHeadline() throws RemoteException {
        Parcel reply = transactForResult(2, obtainData());
        // String replies use readString, which gives null when a null string was written.
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final float getAspectRatio() throws RemoteException {
        Parcel reply = transactForResult(23, obtainData());
        // Each primitive read must match the type written in the reply: a float here, a double in
        // getStarRating.
        float readFloat = reply.readFloat();
        reply.recycle();
        return readFloat;
    }

    @Override
    public final String getBody() throws RemoteException {
        Parcel reply = transactForResult(4, obtainData());
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final String getCallToAction() throws RemoteException {
        Parcel reply = transactForResult(6, obtainData());
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final AttributionInfo getAttribution() throws RemoteException {
        Parcel reply = transactForResult(12, obtainData());
        AttributionInfo info = AttributionInfoStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return info;
    }

    @Override
    public final List getImages() throws RemoteException {
        Parcel reply = transactForResult(3, obtainData());
        // The images arrive as an untyped list, so callers must cast each element.
        ArrayList list = AdsParcelHelper.readList(reply);
        reply.recycle();
        return list;
    }

    @Override
    public final double getStarRating() throws RemoteException {
        Parcel reply = transactForResult(8, obtainData());
        double readDouble = reply.readDouble();
        reply.recycle();
        return readDouble;
    }

    @Override
    public final ObjectRef getAdObject() throws RemoteException {
        return StringUtils.readObjectRef(transactForResult(15, obtainData()));
    }

    @Override
    public final String getPrice() throws RemoteException {
        Parcel reply = transactForResult(10, obtainData());
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final String getAdvertiser() throws RemoteException {
        Parcel reply = transactForResult(7, obtainData());
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final String getStore() throws RemoteException {
        Parcel reply = transactForResult(9, obtainData());
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final NativeImage getIcon() throws RemoteException {
        Parcel reply = transactForResult(5, obtainData());
        NativeImage image = NativeImageStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return image;
    }

    @Override
    public final void recordImpression() throws RemoteException {
        // Takes no arguments and returns nothing, but a RemoteException from the transaction still
        // reaches the caller.
        transactNoResult(19, obtainData());
    }

    @Override
    public final void untrackView(ObjectRef view) throws RemoteException {
        Parcel data = obtainData();
        // Sends one view reference, unlike trackViews, which sends three.
        AdsParcelHelper.writeInterface(data, view);
        transactNoResult(22, data);
    }
}
