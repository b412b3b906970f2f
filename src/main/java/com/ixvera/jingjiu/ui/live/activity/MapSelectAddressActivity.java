package com.ixvera.jingjiu.ui.live.activity;

import com.ixvera.jingjiu.ui.mine.activity.MapSelectAddressActivity1;

/**
 * Picks the live room's address. It is the same screen as MapSelectAddressActivity1: the chosen
 * place returns with result code 999 and the "address", "city", "lat" and "lng" extras that
 * PreLiveActivity reads.
 */
public class MapSelectAddressActivity extends MapSelectAddressActivity1 {
}
