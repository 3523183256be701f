/*
 * Holds one row of a provider list as a mutable value: type says what the row is, and the
 * clinician, partnerOrganization and header fields hold the data for each kind. Nothing here ties
 * type to which field is filled, so readers should check type first; the no-arg constructor leaves
 * every field null.
 */
package com.torbevik.generated;

public final class ProviderEntry {
    /*package*/ ProviderType type;
    /*package*/ ClinicianEntry clinician;
    /*package*/ PartnerOrganizationEntry partnerOrganization;
    /*package*/ CliniciansHeaderEntry header;

    public ProviderEntry() {}
    public ProviderEntry(
        ProviderType type_,
        ClinicianEntry clinician_,
        PartnerOrganizationEntry partnerOrganization_,
        CliniciansHeaderEntry header_) {
        type = type_;
        clinician = clinician_;
        partnerOrganization = partnerOrganization_;
        header = header_;
    }

    public ProviderType getType() {
        return type;
    }

    public ClinicianEntry getClinician() {
        return clinician;
    }

    public PartnerOrganizationEntry getPartnerOrganization() {
        return partnerOrganization;
    }

    public CliniciansHeaderEntry getHeader() {
        return header;
    }

    public void setType(ProviderType v) {
        type = v;
    }

    public void setClinician(ClinicianEntry v) {
        clinician = v;
    }

    public void setPartnerOrganization(PartnerOrganizationEntry v) {
        partnerOrganization = v;
    }

    public void setHeader(CliniciansHeaderEntry v) {
        header = v;
    }

    @Override
    public String toString() {
        // Builds the text from each field's own toString, so a null field prints as null.
        return "ProviderEntry{" +
            "type=" + type +
            ",clinician=" + clinician +
            ",partnerOrganization=" + partnerOrganization +
            ",header=" + header +
            "}";
    }
}
