// Stand-in for Meta Audience Network: an ad, as its listeners are given it.
package com.facebook.ads;

public interface Ad {
}
