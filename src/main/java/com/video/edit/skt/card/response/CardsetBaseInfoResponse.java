/*
 * Reply to CardsetBaseInfo and saveVoiceInfo.
 */
package com.video.edit.skt.card.response;

import com.video.edit.skt.card.entity.CurJson;

public class CardsetBaseInfoResponse extends CurJson {
}
