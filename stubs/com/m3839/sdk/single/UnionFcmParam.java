// Stand-in for the Hykb login and anti-addiction SDK, which no registry here serves: a sign-in service is not rebuilt.
package com.m3839.sdk.single;

public class UnionFcmParam {

    final String gameId;

    private UnionFcmParam(String gameId) {
        this.gameId = gameId;
    }

    public static class Builder {

        private String gameId;

        public Builder setGameId(String gameId) {
            this.gameId = gameId;
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public UnionFcmParam build() {
            return new UnionFcmParam(gameId);
        }
    }
}
