/*
 * Supplies a MaterialDialog callback that ignores the click, for dialog buttons that need no
 * action.
 */
package com.video.edit.skt.card.activity

import com.afollestad.materialdialogs.MaterialDialog

/**
 * Dialog button callback that does nothing.
 */
internal object MyAlbumMoreOpCallback : Function1<MaterialDialog, Unit> {
    override fun invoke(it: MaterialDialog) {
    }

}
