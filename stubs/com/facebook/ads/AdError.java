// Stand-in for the Audience Network SDK, served by no registry: no ad loads.
package com.facebook.ads;

public class AdError {}
