/*
 * Reply to card_showStyleDone.
 */
package com.video.edit.skt.card.response;

import com.video.edit.skt.card.entity.CurJson;

/**
 * Declares no fields of its own, so all it holds comes from CurJson.
 */
public class CardShowStyleDoneResponse extends CurJson {
}
