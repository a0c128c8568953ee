/* Stands in for com.baidu.mapapi.map.MyLocationData (Baidu map SDK, not served): the user's position, drawn as a dot. */
package com.baidu.mapapi.map;

public class MyLocationData {

    final double mLatitude;
    final double mLongitude;

    MyLocationData(double latitude, double longitude) {
        mLatitude = latitude;
        mLongitude = longitude;
    }

    public static class Builder {

        private double mLatitude;
        private double mLongitude;

        /**
         * The dot has one size, so the accuracy circle is not drawn.
         */
        public Builder accuracy(float accuracy) {
            return this;
        }

        /**
         * The dot has no arrow, so the direction is not drawn.
         */
        public Builder direction(float direction) {
            return this;
        }

        public Builder latitude(double latitude) {
            mLatitude = latitude;
            return this;
        }

        public Builder longitude(double longitude) {
            mLongitude = longitude;
            return this;
        }

        public MyLocationData build() {
            return new MyLocationData(mLatitude, mLongitude);
        }
    }
}
