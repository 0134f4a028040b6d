/*
 * Names a campaign by a string id and a PromotionType value. Both fields are setter-only, and the
 * enum value is stored exactly as given.
 */
package fr.ixneria.it.entityro.request;

import fr.ixneria.it.tools.PromotionType;

/**
 * Demande de la page d'une promotion : la campagne et le type de promotion.
 */
public class PagePromotionRequest extends BaseRequest {

    private String identifiantCampagne;

    private PromotionType typePromotion;

    public void setIdentifiantCampagne(final String pIdentifiantCampagne) {
        this.identifiantCampagne = pIdentifiantCampagne;
    }

    public void setTypePromotion(final PromotionType pTypePromotion) {
        this.typePromotion = pTypePromotion;
    }
}
