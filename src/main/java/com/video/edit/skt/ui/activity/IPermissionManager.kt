/*
 * A host implements this to receive the selected platform index, which ForwardActivity stores as
 * its share type.
 */
package com.video.edit.skt.ui.activity

interface IPermissionManager {
  fun selected(type: Int)
}
