/*
 * Country with a code, a display name and its states; equality and hashable values both rest only
 * on the code, so name and states never affect them.
 */
package com.taldavo.sdk.internal.entity;

import com.taldavo.sdk.entity.Country;
import com.taldavo.sdk.entity.State;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CountryImpl extends AbsHashableEntity implements Country {

    public static final AbsParcelableEntity.Creator<CountryImpl> CREATOR = new AbsParcelableEntity.Creator<>(CountryImpl.class);

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("states")
    @Expose
    private List<StateImpl> states;

    @Override
    public boolean equals(Object obj) {
        /**
         * A country is identified only by its code.
         */
        if (obj instanceof CountryImpl) {
            CountryImpl other = (CountryImpl) obj;
            // The code must be non-null here; another CountryImpl with the same code is equal even
            // if its name differs.
            return code.equals(other.getCode());
        }
        return false;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    protected Object[] getHashable() {
        return new Object[] { code };
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public List<State> getStates() {
        // Casts through List<?> to return the same list object typed as List<State>; no copy is
        // made.
        return (List<State>) (List<?>) states;
    }
}
