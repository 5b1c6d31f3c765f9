// Stand-in for the Audience Network SDK, which no registry serves.
package com.facebook.ads;

public enum AdSize { BANNER_HEIGHT_50 }
