/*
 * A response for a list of bank cards: data wraps records, each with a bank name, card number,
 * card type and jid. Records are Serializable, so a single card can travel in an Intent or a
 * Bundle.
 */
package com.solravio.jtg.mggz.entity;

import java.io.Serializable;
import java.util.List;

public class BankCardListResponse extends BaseResponse<BankCardListResponse.DataBean> {

    public static class DataBean {

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean implements Serializable {

            private String bankName;
            private String cardNumber;
            /**
             * A plain int from the response; its values are not interpreted here.
             */
            private int cardType;
            private String jid;

            public String getBankName() {
                return bankName;
            }

            public String getCardNumber() {
                return cardNumber;
            }

            public int getCardType() {
                return cardType;
            }

            public String getJid() {
                return jid;
            }
        }
    }
}
