/*
 * Carries what a provider entered for a visit, as read from JSON: free-text notes, sets of
 * prescriptions, diagnoses and procedures, and lists of agenda follow-ups and post-visit follow-up
 * items. The collection getters return the stored collections through unchecked casts to the
 * public element types, without copying, so a field that was never filled gives null. Notes are
 * offered both as raw text and as styled text parsed from HTML.
 */
package com.taldavo.sdk.internal.entity.visit;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.taldavo.sdk.entity.visit.AgendaItemFollowUp;
import com.taldavo.sdk.entity.visit.PostVisitFollowUpItem;
import com.taldavo.sdk.entity.visit.ProviderEntries;
import com.taldavo.sdk.entity.visit.VisitDiagnosis;
import com.taldavo.sdk.entity.visit.VisitProcedure;
import com.taldavo.sdk.entity.visit.VisitRx;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Set;

public class ProviderEntriesImpl extends AbsSDKEntity implements ProviderEntries {

    /**
     * Creator for Parcelables
     */
    public static final AbsParcelableEntity.Creator<ProviderEntriesImpl> CREATOR = new AbsParcelableEntity.Creator<>(ProviderEntriesImpl.class);
    @SerializedName("notes")
    @Expose
    private String notes;
    @SerializedName("prescriptions")
    @Expose
    private Set<VisitRxImpl> prescriptions;
    @SerializedName("diagnoses")
    @Expose
    private Set<VisitDiagnosisImpl> diagnoses;
    @SerializedName("procedures")
    @Expose
    private Set<VisitProcedureImpl> procedures;
    @SerializedName("followUpAgendaItems")
    @Expose
    private List<AgendaItemFollowUpImpl> followUpAgendaItems;
    @SerializedName("postVisitFollowUpItems")
    @Expose
    private List<PostVisitFollowUpItemImpl> postVisitFollowUpItems;

    @Override
    public List<AgendaItemFollowUp> getAgendaItemFollowUps() {
        return (List<AgendaItemFollowUp>) (List<?>) followUpAgendaItems;
    }

    @Override
    public Set<VisitDiagnosis> getDiagnoses() {
        return (Set<VisitDiagnosis>) (Set<?>) diagnoses;
    }

    @Override
    public String getNotes() {
        return notes;
    }

    /**
     * Null or empty notes give null rather than an empty Spanned. Other notes are trimmed before
     * Html.fromHtml parses them, so notes made only of spaces trim to an empty string and parse to
     * empty styled text, and "  <b>Rest</b> " becomes a bold Rest.
     */
    @Override
    public Spanned getNotesSpanned() {
        if (TextUtils.isEmpty(notes)) {
            return null;
        }

        return Html.fromHtml(notes.trim());
    }

    @Override
    public List<PostVisitFollowUpItem> getPostVisitFollowUpItems() {
        return (List<PostVisitFollowUpItem>) (List<?>) postVisitFollowUpItems;
    }

    @Override
    public Set<VisitRx> getPrescriptions() {
        return (Set<VisitRx>) (Set<?>) prescriptions;
    }

    @Override
    public Set<VisitProcedure> getProcedures() {
        return (Set<VisitProcedure>) (Set<?>) procedures;
    }

}
