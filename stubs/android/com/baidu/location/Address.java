// Stand-in for the Baidu Location SDK (not served here): a structured address; build() joins the parts into the full text.
package com.baidu.location;

public class Address {

    public String country, countryCode, province, city, district, town, street, streetNumber, adcode, address;

    public static class Builder {
        private final Address a = new Address();

        public Builder country(String s) { a.country = s; return this; }
        public Builder countryCode(String s) { a.countryCode = s; return this; }
        public Builder province(String s) { a.province = s; return this; }
        public Builder city(String s) { a.city = s; return this; }
        public Builder district(String s) { a.district = s; return this; }
        public Builder town(String s) { a.town = s; return this; }
        public Builder street(String s) { a.street = s; return this; }
        public Builder streetNumber(String s) { a.streetNumber = s; return this; }
        public Builder adcode(String s) { a.adcode = s; return this; }

        public Address build() {
            StringBuilder sb = new StringBuilder();
            for (String part : new String[]{a.province, a.city, a.district, a.town, a.street, a.streetNumber}) {
                if (part != null) sb.append(part);
            }
            a.address = sb.toString();
            return a;
        }
    }
}
