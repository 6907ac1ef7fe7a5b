/*
 * Returns the serializer held in CompanySection's static INSTANCE field.
 */
package actions;

public final class CompanySectionCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return CompanySection.INSTANCE;
    }
}
