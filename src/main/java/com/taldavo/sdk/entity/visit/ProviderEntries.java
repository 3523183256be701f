package com.taldavo.sdk.entity.visit;

import android.text.Spanned;

import com.taldavo.sdk.entity.SDKEntity;

import java.util.List;
import java.util.Set;

/**
 * An entity holding a provider's entries about a visit
 *
 */
public interface ProviderEntries extends SDKEntity {
    /**
     * Gets the notes of the provider about the visit
     * The value contained in the provider notes is treated as rich text
     * @return Text of provider notes in HTML format
     */
    String getNotes();

    /**
     * Returns provider's notes as rich text entity that can be consumed by UI widgets like EditText
     * @return provider's notes including any rich text styles
     */
    Spanned getNotesSpanned();

    /**
     * Gets the set of prescriptions written by the provider during the visit
     * @return Set of prescriptions
     */
    Set<VisitRx> getPrescriptions();

    /**
     * A Set, so procedures carry no duplicates by equals and no order guarantee. Only
     * getAgendaItemFollowUps() is documented as possibly null.
     */
    Set<VisitProcedure> getProcedures();

    /**
     * Gets the list of agenda follow ups of the visit
     *
     * @return a list of {@link AgendaItemFollowUp} objects. Can be null
     */
    List<AgendaItemFollowUp> getAgendaItemFollowUps();

    /**
     * A Set like getPrescriptions() and getProcedures(), so its order is not guaranteed, unlike
     * the List accessors in this interface.
     */
    Set<VisitDiagnosis> getDiagnoses();

    /**
     * Gets the list of items for the Patient's post visit follow up
     * @return List of follow up items
     */
    List<PostVisitFollowUpItem> getPostVisitFollowUpItems();
}
