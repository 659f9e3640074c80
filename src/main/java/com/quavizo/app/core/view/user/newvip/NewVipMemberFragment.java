package com.quavizo.app.core.view.user.newvip;

/**
 * The VIP membership page opened from the gift list's "upgrade" dialog. It shows the same content
 * as VipFragment, which the other "become VIP" entries open.
 */
public class NewVipMemberFragment extends VipFragment {
}
