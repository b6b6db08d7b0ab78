package com.google.android.gms.plus.a.b;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.internal.acs;
import com.google.android.gms.internal.nz;

public final class q extends com.google.android.gms.common.data.b {
    private final com.google.android.gms.common.data.k b;

    public q(DataHolder dataHolder) {
        super(dataHolder);
        // Rows are read as parcelled objects only when the metadata flags them as such.
        if (dataHolder.f() == null || !dataHolder.f().getBoolean("com.google.android.gms.plus.IsSafeParcelable", false)) {
            // A null b makes every lookup fall back to acs.
            this.b = null;
        } else {
            this.b = new com.google.android.gms.common.data.k(dataHolder, nz.a_3);
        }
    }

    public a_2 a(int position) {
        // Uses the parcelled reader when the metadata flag was set, otherwise wraps the raw holder
        // and position in a fresh acs object on every call.
        return this.b != null ? (a_2) this.b.a(position) : new acs(this.a, position);
    }

    @Override
    public Object b(int i) {
        return a(i);
    }
}
