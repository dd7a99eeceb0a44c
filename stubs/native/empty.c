/* Stand-in for the device's native libraries smsiap and megjb: the build makes libsmsiap.so and libmegjb.so of this empty file so that System.loadLibrary finds them. */
