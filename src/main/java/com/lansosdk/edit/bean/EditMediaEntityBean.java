/*
 * Holds one media item's path, metadata, bitmap and selection flag as public fields, with identity
 * based on path and type.
 */
package com.lansosdk.edit.bean;

import android.graphics.Bitmap;

import java.util.Objects;

public class EditMediaEntityBean {
	public String path;
	public String name;
	public String resolution;
	public long size = 0;
	public long date = 0;
	public long duration = 0;
	public Bitmap bitmap;
	public boolean selected = false;
	/**
	 * Defaults to empty rather than null, so a bean built from a path alone does not equal one
	 * with a non-empty type.
	 */
	public String type = "";
	public long id;
	public String author;

	public EditMediaEntityBean() {
		super();
	}

	public EditMediaEntityBean(String path) {
		super();
		this.path = path;
	}

	public EditMediaEntityBean(String path, String type) {
		super();
		this.path = path;
		this.type = type;
	}

	public EditMediaEntityBean(String path, String name, String resolution,
                               long size, long date, long duration) {
		super();

		this.path = path;
		this.name = name;
		this.resolution = resolution;
		this.size = size;
		this.date = date;
		this.duration = duration;
	}

	/**
	 * Equality and hashCode use only path and type, so items that differ only in name, size or
	 * selection are equal. Either field may be null.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		EditMediaEntityBean that = (EditMediaEntityBean) o;
		return Objects.equals(path, that.path) && Objects.equals(type, that.type);
	}

	@Override
	public int hashCode() {
		return Objects.hash(path, type);
	}

	@Override
	public String toString() {
		return "EditMediaEntityBean{" +
				"path='" + path + '\'' +
				", name='" + name + '\'' +
				", resolution='" + resolution + '\'' +
				", size=" + size +
				", date=" + date +
				", duration=" + duration +
				", bitmap=" + bitmap +
				", selected=" + selected +
				", type='" + type + '\'' +
				", id=" + id +
				", author='" + author + '\'' +
				'}';
	}
}
