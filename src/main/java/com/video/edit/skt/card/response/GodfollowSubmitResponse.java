/*
 * Reply to godfollowSubmit.
 */
package com.video.edit.skt.card.response;

import com.video.edit.skt.card.entity.CurJson;

/**
 * Adds nothing to CurJson.
 */
public class GodfollowSubmitResponse extends CurJson {
}
