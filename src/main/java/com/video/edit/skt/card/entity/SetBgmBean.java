/*
 * Reply to setBgm.
 */
package com.video.edit.skt.card.entity;

public class SetBgmBean extends CurJson {
}
