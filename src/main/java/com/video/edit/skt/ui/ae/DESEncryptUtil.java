/*
 * Encrypts and decrypts text with DES in CBC mode with PKCS5 padding, taking the key and IV from
 * caller-supplied strings and using Base64 without line wraps as the text form of the ciphertext.
 * The public methods pair this with file I/O: writeTxtToFile encrypts a string and overwrites a
 * file whose name has one substring swapped, and readTxtFromFile reads a file ending in json and
 * decrypts it when both key and IV are given. The remaining readers return file contents without
 * decrypting. Checked I/O and cipher errors are logged and turned into null, an empty string or a
 * false listener callback rather than thrown.
 */
package com.video.edit.skt.ui.ae;

import android.text.TextUtils;
import android.util.Base64;

import com.pritedex.base.jk.OnListener;
import com.pritedex.base.util.UIHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DESEncryptUtil {

	private static final String TAG = "DESEncryptUtil";

	/**
	 * DES算法，加密
	 *
	 * @param data 待加密字符串
	 * @param key  加密私钥，长度为8个字节
	 * @param iv   iv 向量长度为8个字节
	 * @return 加密后的字符串
	 * @throws Exception
	 */
	private static String encrypt(String data, String key, String iv) throws Exception {
		// Key and IV bytes come from String.getBytes() in the platform default charset. DESKeySpec
		// uses the first 8 bytes and throws if there are fewer, and CBC needs an IV of exactly 8
		// bytes, so a 9-byte iv string fails at init.
		IvParameterSpec zeroIv = new IvParameterSpec(iv.getBytes());
		DESKeySpec dks = new DESKeySpec(key.getBytes());
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
		SecretKey secretKey = keyFactory.generateSecret(dks);
		// using DES in CBC mode
		Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, secretKey, zeroIv);
		// PKCS5 pads to a multiple of 8 bytes: 5 bytes of input give 8 bytes of ciphertext and 8
		// bytes give 16, which Base64 turns into 12 and 24 characters.
		byte[] encryptedData = cipher.doFinal(data.getBytes());
		return new String(Base64.encode(encryptedData, Base64.NO_WRAP));
	}

	/**
	 * DES算法，解密
	 *
	 * @param data 待解密字符串
	 * @param key  解密私钥，长度为8个字节
	 * @param iv   iv 向量长度为8个字节
	 * @return 解密后的字符串
	 * @throws Exception Exception
	 */
	private static String decrypt(String data, String key, String iv) throws Exception {
		// Null or empty input is returned unchanged, so an unread or empty file decrypts to an
		// empty string instead of failing.
		if (data == null || data.length() == 0) {
			return data;
		}

		IvParameterSpec zeroIv = new IvParameterSpec(iv.getBytes());
		DESKeySpec dks = new DESKeySpec(key.getBytes());
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
		SecretKey secretKey = keyFactory.generateSecret(dks);
		// using DES in CBC mode
		Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, secretKey, zeroIv);
		byte[] decryptedData = cipher.doFinal(Base64.decode(data, Base64.NO_WRAP));
		// trim() removes leading and trailing whitespace from the decrypted text, so such
		// whitespace in the original string does not survive a round trip.
		return new String(decryptedData).trim();
	}

	/**
	 * 读取txt文件的内容
	 *
	 * @param file 想要读取的文件对象
	 * @param key
	 * @param iv
	 */
	public static String readTxtFromFile(final File file, String key, String iv) {
		String str = "";
		// Only a non-directory whose name ends in json is read; otherwise str stays empty. Lines
		// are rejoined with \n, so the file's own line endings are not kept.
		if (!file.isDirectory() && file.getName().endsWith("json")) {
			try {
				InputStream instream = new FileInputStream(file);
				InputStreamReader inputreader = new InputStreamReader(instream, "UTF-8");
				BufferedReader buffreader = new BufferedReader(inputreader);
				String line = "";
				// 分行读取
				while ((line = buffreader.readLine()) != null) {
					str += line + "\n";
				}
				instream.close();// 关闭输入流
			} catch (java.io.FileNotFoundException e) {
				UIHelper.showLog(TAG, "The File doesn't not exist.");
			} catch (IOException e) {
				UIHelper.showLog(TAG, "" + e.getMessage());
			}
		}

		try {
			// Decryption runs only when both key and iv are non-empty; otherwise the raw text is
			// returned. A cipher failure, such as a wrong key or text that is not valid
			// ciphertext, gives null, whereas a read failure gives an empty string.
			if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(iv)) {
				return decrypt(str, key, iv);
			} else {
				return str;
			}
		} catch (Exception e) {
			UIHelper.showLog(TAG, "decrypt error.");
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * @param str
	 * @param key      des加密密钥
	 * @param iv       des加密偏移量
	 * @param filePath 封装路径
	 * @param fileName 封装文件名
	 */
	public static void writeTxtToFile(String str, String key, String iv,
	                                  String filePath, String fileName, OnListener<Boolean> onListener) {
		// Defaults the name swap to replacing data with data_s, so data.json is written as
		// data_s.json.
		writeTxtToFile(str, key, iv, filePath, fileName, "data", "data_s", onListener);
	}

	/**
	 * 加密字符串，并写入本地文件中
	 *
	 * @param str
	 * @param key      des加密密钥
	 * @param iv       des加密偏移量
	 * @param filePath 封装路径
	 * @param fileName 封装文件名
	 */
	public static void writeTxtToFile(String str, String key, String iv,
	                                  String filePath, String fileName,
	                                  String oldName, String newName, OnListener<Boolean> onListener) {
		String encrypt = null;
		try {
			// An encryption failure leaves encrypt null, which the check below turns into
			// onListen(false) before any file is touched.
			encrypt = encrypt(str, key, iv);
			UIHelper.showLog(TAG, "writeTxtToFile   encrypt:" + encrypt);
		} catch (Exception e) {
			UIHelper.showLog(TAG, "Error on write File:" + e);
			e.printStackTrace();
		}
		if (TextUtils.isEmpty(encrypt)) {
			if (onListener != null) {
				onListener.onListen(false);
			}
			return;
		}
		// String.replace swaps every occurrence, not only the first: with the defaults,
		// data_data.json becomes data_s_data_s.json.
		fileName = fileName.replace(oldName, newName);

		makeFilePath(filePath, fileName);
		// Path and name are joined with no separator, so filePath must end with one: /x/ plus
		// data_s.json gives /x/data_s.json.
		String strFilePath = filePath + fileName;
		// 每次写入时，都换行写
		String strContent = encrypt + "\r\n";
		try {
			File file = new File(strFilePath);
			if (!file.exists()) {
				UIHelper.showLog(TAG, "Create the file:" + strFilePath);
				file.getParentFile().mkdirs();
				file.createNewFile();
			}
			// Mode rwd writes content synchronously to the device, and setLength(0) clears the old
			// contents so that a shorter ciphertext leaves no tail of the previous one.
			RandomAccessFile raf = new RandomAccessFile(file, "rwd");
			raf.setLength(0);
			raf.write(strContent.getBytes());
			raf.close();
			if (onListener != null) {
				onListener.onListen(true);
			}
		} catch (Exception e) {
			if (onListener != null) {
				onListener.onListen(false);
			}
			UIHelper.showLog(TAG, "Error on write File:" + e);
		}
	}

	/**
	 * 生成文件
	 */
	public static File makeFilePath(String filePath, String fileName) {
		// Creates the directory (a single level, through mkdir) and an empty file if absent; a
		// failure is only logged, and the File object is still returned even if nothing exists on
		// disk.
		File file = null;
		makeRootDirectory(filePath);
		try {
			file = new File(filePath + fileName);
			if (!file.exists()) {
				file.createNewFile();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return file;
	}

	/**
	 * 生成文件夹
	 */
	public static void makeRootDirectory(String filePath) {
		File file = null;
		try {
			file = new File(filePath);
			if (!file.exists()) {
				file.mkdir();
			}
		} catch (Exception e) {
			UIHelper.showLog(TAG, "error:", e + "");
		}
	}

	/**
	 * 读取txt文件的内容
	 *
	 * @param file 想要读取的文件对象
	 * @return 返回文件内容
	 */
	public static String readTxtFromFileNoEncrypt(final File file) {
		String str = "";
		// Same reading rules as readTxtFromFile without the decryption step: any other kind of
		// file, a missing file or a read error yields an empty string.
		if (!file.isDirectory() && file.getName().endsWith("json")) {
			try {
				InputStream instream = new FileInputStream(file);
				InputStreamReader inputreader = new InputStreamReader(instream, "UTF-8");
				BufferedReader buffreader = new BufferedReader(inputreader);
				String line = "";
				// 分行读取
				while ((line = buffreader.readLine()) != null) {
					str += line + "\n";
				}
				instream.close();// 关闭输入流
			} catch (java.io.FileNotFoundException e) {
				UIHelper.showLog(TAG, "The File doesn't not exist.");
			} catch (IOException e) {
				UIHelper.showLog("" + e.getMessage());
			}
		}
		return str;
	}


	/**
	 * Unlike the other readers, it accepts any file name, decodes with the platform default
	 * charset and joins lines with no separator, so the lines {"a": and 1} come back as {"a":1}. A
	 * missing file or read error is logged, and whatever was read before it is returned.
	 */
	public static String getJson(File file) {
		UIHelper.showLog(TAG, "getJson ..");
		StringBuilder sb = new StringBuilder();
		String jsonString = null;//保存最后的结果
		BufferedReader reader = null;

		try {
			InputStream inputStream = new FileInputStream(file);
			reader = new BufferedReader(new InputStreamReader(inputStream));
			String line = null;
			while (null != (line = reader.readLine())) {
				sb.append(line);
			}
		} catch (IOException e) {
			UIHelper.showLog(TAG, "getJson ..IOException : e : " + e.toString());
			e.printStackTrace();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException ignored) {
				}
			}
		}
		jsonString = sb.toString();
		return jsonString;
	}

}
