/*
 * Wraps a MediaDrm key request so callers read its request data through IKeyRequest. It also holds
 * a shared decoder that XORs each character against a generated key table, and MediaDrmWrapper
 * uses that decoder for its static strings.
 */
package com.netflix.mediaclient.drm;

import android.media.MediaDrm;

import com.netflix.mediaclient.drm.interface_.IKeyRequest;

public final class DrmKeyRequest implements IKeyRequest {
	public static char[] xorKey;
	

    private MediaDrm.KeyRequest request;

    public DrmKeyRequest(MediaDrm.KeyRequest request) {
        this.request = request;
    }

    // com.netflix.mediaclient.drm.interface_.IKeyRequest方法的实现
    @Override
    public byte[] getData() {
        return request.getData();
    }
    
    public static String decodeString(String str) {
	    if(xorKey == null) {
		    // Built lazily on the first call and then reused; input longer than 32767 characters
		    // would index past the table.
		    xorKey = new char[32767];
		    int prevChar = 3;
		    for(int i=0,mod=63;i<xorKey.length;i++) {
			    // Each entry depends on the previous entry and its index, and the modulo keeps
			    // values in 0..62. For example, at i=0: (3 + (3^0) + 60) % 63 = 66 % 63 = 3.
			    prevChar = (prevChar + (prevChar ^ i) + 60) % mod;
			    xorKey[i] = (char)prevChar;
		    }
	    }
	    char[] result = new char[str.length()];
	    char[] ret = str.toCharArray();
	    
	    for(int i=0;i<str.length();i++)
		    result[i] += (char)(ret[i] ^ xorKey[i]);
	    
	return new String(result);
    }
}
