/*
 * Gson `TypeToken` subclass that captures `List<PexipStage>` for deserializing stage lists. It
 * also keeps the `PexipClient` it was created with.
 */
package com.taldavo.sdk.internal.visitconsole.apprtc.pexip;

import com.taldavo.sdk.internal.visitconsole.apprtc.pexip.entity.PexipStage;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class PexipStageListToken extends TypeToken<List<PexipStage>> {

    final PexipClient client;

    PexipStageListToken(PexipClient client) {
        this.client = client;
    }

}
