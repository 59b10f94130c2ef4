// Stand-in for the vivo ad SDK, which no registry serves: only what this app calls.
package com.vivo.mobilead.manager;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface VInitCallback {
    void onSuccess();

    void onFailed(VivoAdError error);
}
