/*
 * Gives an adapter a readable and writable, nullable user profile.
 */
package com.synonor.mytanita.common.interfaces

import com.synonor.mytanita.model.persistance.UserProfileDB

interface UserProfileAwareAdapter {
    var userProfile: UserProfileDB?
}
