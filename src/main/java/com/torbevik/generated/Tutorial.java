/*
 * Immutable pair made of an int title identifier and a URL string, both set once in the
 * constructor.
 */
package com.torbevik.generated;

public final class Tutorial {

    /**
     * An int and not text, so any lookup of the actual title happens outside this class.
     */
    final int titleId;

    final String url;

    public Tutorial(int titleId,
            String url
    ) {
        this.titleId = titleId;
        this.url = url;
    }

    public int getTitleId() {
        return titleId;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "Tutorial{" +
                "titleId=" + titleId +
                ",url=" + url +
                "}";
    }
}
