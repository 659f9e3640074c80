package com.quavizo.app.core.view.user;

import userdetail.UserDetailFragment;

/**
 * The user's profile, opened from the user centre's header: the user's details and their edits.
 */
public class ProfileFragment extends UserDetailFragment {
}
