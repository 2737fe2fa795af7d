/*
 * Holds one plan's name, ids, price, currency, renewal period and description as strings, plus an
 * array of nested Offers entries. Price, currency and renewal period stay as text, so any parsing
 * or arithmetic is up to callers. Each setter stores the reference it is given and each getter
 * returns that same reference, so a caller who changes the returned offers array changes this
 * plan's offers.
 */
package com.ixrorel.rabbithole.model;

public class Plan {

    private String planName;

    private String ecoSystemId;

    private String price;

    /**
     * May be null when no offers were set. The array reference is shared with callers as described
     * above.
     */
    private Offers[] offers;

    private String description;

    private String planId;

    private String renewalPeriod;

    private String currency;

    public String getPlanName ()
    {
        return planName;
    }

    public void setPlanName (String planName)
    {
        this.planName = planName;
    }

    public String getEcoSystemId ()
    {
        return ecoSystemId;
    }

    public void setEcoSystemId (String ecoSystemId)
    {
        this.ecoSystemId = ecoSystemId;
    }

    public String getPrice ()
    {
        return price;
    }

    public void setPrice (String price)
    {
        this.price = price;
    }

    public Offers[] getOffers ()
    {
        return offers;
    }

    public void setOffers (Offers[] offers)
    {
        this.offers = offers;
    }

    /**
     * The description field is read and written only through getDiscription and setDiscription, so
     * those are the names callers must use.
     */
    public String getDiscription ()
    {
        return description;
    }

    public void setDiscription (String discription)
    {
        this.description = discription;
    }

    public String getPlanId ()
    {
        return planId;
    }

    public void setPlanId (String planId)
    {
        this.planId = planId;
    }

    public String getRenewalPeriod ()
    {
        return renewalPeriod;
    }

    public void setRenewalPeriod (String renewalPeriod)
    {
        this.renewalPeriod = renewalPeriod;
    }

    public String getCurrency ()
    {
        return currency;
    }

    public void setCurrency (String currency)
    {
        this.currency = currency;
    }

    @Override
    public String toString() {
        // The offers field is joined into the text as the array reference itself, so no element's
        // own toString appears here. Any null field prints as the word null.
        return "ClassPojo [planName = " + planName + ", ecoSystemId = " + ecoSystemId + ", price = " + price + ", offers = " + offers + ", discription = " + description + ", planId = " + planId + ", renewalPeriod = " + renewalPeriod + ", currency = " + currency + "]";
    }


    /**
     * Static nested class, so an Offers can be built without a Plan. It holds one offer's coupon
     * codes, its text and its discounted price, all as strings.
     */
    public static class Offers
    {
        /**
         * A single string, not a list, even when it holds several codes.
         */
        private String couponCodes;

        private String offerDiscription;

        private String discountPrice;

        public String getCouponCodes ()
        {
            return couponCodes;
        }

        public void setCouponCodes (String couponCodes)
        {
            this.couponCodes = couponCodes;
        }

        public String getOfferDiscription ()
        {
            return offerDiscription;
        }

        public void setOfferDiscription (String offerDiscription)
        {
            this.offerDiscription = offerDiscription;
        }

        public String getDiscountPrice ()
        {
            return discountPrice;
        }

        public void setDiscountPrice (String discountPrice)
        {
            this.discountPrice = discountPrice;
        }

        @Override
        public String toString() {
            return "ClassPojo [couponCodes = " + couponCodes + ", offerDiscription = " + offerDiscription + ", discountPrice = " + discountPrice + "]";
        }
    }
}
