// Stand-in for the Google ad-consent SDK's show listener of the consent form's dialog.
package com.google.ads.consent;

import android.content.DialogInterface;

public final class ConsentForm$3 implements DialogInterface.OnShowListener {
    private final ConsentForm form;

    public ConsentForm$3(ConsentForm form) {
        this.form = form;
    }

    /** Tells the form's listener that the form was opened. */
    @Override
    public void onShow(DialogInterface dialog) {
        form.listener.b();
    }
}
