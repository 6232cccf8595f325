/*
 * Implements zzjz by forwarding every method, with the same arguments, to a zzdf delegate and
 * returning the delegate's result unchanged. It keeps no state beyond the delegate, so call order,
 * threading and null handling are whatever the delegate defines. This lets a zzdf be used wherever
 * a zzjz is expected.
 */
package measurement.wrap;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzdf;
import com.google.android.gms.measurement.internal.zzij;
import com.google.android.gms.measurement.internal.zzik;
import com.google.android.gms.measurement.internal.zzjz;

import java.util.List;
import java.util.Map;

public final class MeasurementHostWrapper implements zzjz {
    /**
     * Set once in the constructor; every overridden method goes through it and nothing else.
     */
    public final zzdf delegate;

    /**
     * The delegate is not null-checked here, so a null one fails only on the first forwarded call.
     */
    public MeasurementHostWrapper(zzdf delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int zza(String str) {
        return this.delegate.zza(str);
    }

    @Override
    public final void zzb(String str) {
        this.delegate.zzb(str);
    }

    @Override
    public final long zza() {
        return this.delegate.zza();
    }

    @Override
    public final Object zza(int i) {
        return this.delegate.zza(i);
    }

    /**
     * The zzb and zza overloads taking zzij are separate operations, each mapped to the delegate
     * method of the same name and signature, so swapping their bodies would change behaviour.
     */
    @Override
    public final void zzb(zzij listener) {
        this.delegate.zzb(listener);
    }

    @Override
    public final void zza(Bundle bundle) {
        this.delegate.zza(bundle);
    }

    @Override
    public final List zza(String str, String str2) {
        // This two-string overload returns a List, while the overload with an extra boolean
        // returns a Map.
        return this.delegate.zza(str, str2);
    }

    @Override
    public final void zza(zzik handler) {
        this.delegate.zza(handler);
    }

    @Override
    public final void zzc(String str) {
        this.delegate.zzc(str);
    }

    @Override
    public final String zzf() {
        return this.delegate.zzf();
    }

    @Override
    public final String zzg() {
        return this.delegate.zzg();
    }

    @Override
    public final String zzh() {
        return this.delegate.zzh();
    }

    @Override
    public final String zzi() {
        return this.delegate.zzi();
    }

    @Override
    public final void zzb(String str, String str2, Bundle bundle) {
        this.delegate.zzb(str, str2, bundle);
    }

    @Override
    public final void zza(String str, String str2, Bundle bundle, long value) {
        // The long is handed through as-is.
        this.delegate.zza(str, str2, bundle, value);
    }

    @Override
    public final void zza(zzij listener) {
        this.delegate.zza(listener);
    }

    @Override
    public final void zza(String str, String str2, Bundle bundle) {
        this.delegate.zza(str, str2, bundle);
    }

    @Override
    public final Map zza(String str, String str2, boolean flag) {
        return this.delegate.zza(str, str2, flag);
    }
}
