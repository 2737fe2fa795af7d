/*
 * Carries a chosen subscription package as final public strings (id, name, price, duration in days
 * and currency), all assigned once in the constructor.
 */
package com.ixrorel.rabbithole.Utils;

public class MessageEvent {
        public final String package_id;
        public final String package_name;
        public final String bdt_price;
        public final String days;
        public final String currency;

        public MessageEvent(String packageId, String packageName, String bdtPrice, String day, String currency) {
                this.package_id = packageId;
                this.package_name = packageName;
                this.bdt_price = bdtPrice;
                this.days = day;
                this.currency = currency;
        }
}
