// Stand-in for the 4399 real-name SDK's settings.
package com.m3839.union.fcm;

public class UnionFcmParam {
    final String contact;
    final String gameId;

    UnionFcmParam(String contact, String gameId) {
        this.contact = contact;
        this.gameId = gameId;
    }

    public static class Builder {
        private String contact;
        private String gameId;

        public Builder setContact(String value) {
            contact = value;
            return this;
        }

        public Builder setGameId(String value) {
            gameId = value;
            return this;
        }

        /**
         * The orientation value is ignored here, unlike the 4399 SDK, which applies it to its
         * window.
         */
        public Builder setOrientation(int value) {
            return this;
        }

        public UnionFcmParam build() {
            return new UnionFcmParam(contact, gameId);
        }
    }
}
