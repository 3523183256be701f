/*
 * Plain VP8 decoder that adds nothing to the library decoder.
 */
package com.torbevik.web_rtc.codec

import fm.icelink.vp8.Decoder

class Vp8Decoder : Decoder() {

}
