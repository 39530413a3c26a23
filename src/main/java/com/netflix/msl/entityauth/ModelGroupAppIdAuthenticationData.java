/*
 * Holds model group key application ID entity authentication data: an entity identity, an
 * application identity made of an ID and a key version, optional device token bytes, and an HMAC
 * over those fields. The HMAC is either computed here with a signer, passed in ready-made, or read
 * from a MSL object. Both signing and verifying depend on serializeForHmac producing the same
 * bytes. getAuthData writes fields under the same keys that the parsing constructor reads.
 */
package com.netflix.msl.entityauth;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.MslError;
import com.netflix.msl.MslInternalException;
import com.netflix.msl.NetflixMslError;
import com.netflix.msl.crypto.HmacSha256Signer;
import com.netflix.msl.io.MslEncoderException;
import com.netflix.msl.io.MslEncoderFactory;
import com.netflix.msl.io.MslEncoderFormat;
import com.netflix.msl.io.MslObject;
import com.netflix.msl.tokens.ApplicationIdentity;
import com.netflix.msl.tokens.DeviceIdentity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * <p>The model group key application ID authentication data.</p>
 */
public class ModelGroupAppIdAuthenticationData extends EntityAuthenticationData {
	// Entity authentication data.
	private static final String KEY_APPID = "appid";
	private static final String KEY_APPID_HMAC = "apphmac";
	private static final String KEY_APPID_KEY_VERSION = "appkeyversion";

	/**
	 * The identity, application ID, key version and HMAC are read with required getters, but the
	 * device token is read as optional.
	 */
	private static final String KEY_IDENTITY = "identity";
	private static final String KEY_DEVTOKEN_BYTES = "devicetoken";
	
	/**
	 * Fields must be assigned before signing because serializeForHmac reads identity,
	 * applicationIdentity and deviceTokenBytes from this instance.
	 */
	public ModelGroupAppIdAuthenticationData(String identity, ApplicationIdentity applicationIdentity, HmacSha256Signer appIdSigner, byte[] deviceTokenBytes )
			throws MslEntityAuthException, MslCryptoException {
		super(NetflixEntityAuthenticationScheme.MGK_APPID);
		this.identity = identity;
		this.applicationIdentity = applicationIdentity;
		this.deviceTokenBytes = deviceTokenBytes;
		if (appIdSigner == null) {
			throw new MslEntityAuthException(NetflixMslError.APPID_INVALID_SIGNER, "App Id Signer cannot be null." );
		}
		try {
			// Only the signature bytes of the signer's result are kept.
			this.appHmac = appIdSigner.sign(serializeForHmac()).getSignature();
		} catch (MslCryptoException e) {
			// A signing failure is rethrown with the application-ID-specific error, keeping the
			// original as its cause.
			throw new MslCryptoException(NetflixMslError.APPID_SIGN_FAILED, e);
		}
	}

	/**
	 * Construct a new model group key application ID authentication data
	 * instance with the provided identity, application identity, HMAC and
	 * device token.
	 *
	 * @param identity the entity identity.
	 */
	public ModelGroupAppIdAuthenticationData(final String identity, final ApplicationIdentity applicationIdentity, final byte[] appHmac, final byte[] deviceCredentials) {
		super(NetflixEntityAuthenticationScheme.MGK_APPID);
		this.identity = identity;
		this.applicationIdentity = applicationIdentity;
		this.deviceTokenBytes = deviceCredentials;
		this.appHmac = appHmac;
	}

	/**
	 * Construct a new model group key application ID authentication data
	 * instance from the provided MSL object representation.
	 *
	 * @param encoding MSL object representation.
	 * @throws MslEncodingException if there is an error parsing the data.
	 */
	public ModelGroupAppIdAuthenticationData(final MslObject encoding) throws MslEncodingException {
		super(NetflixEntityAuthenticationScheme.MGK_APPID);
		try {
			this.identity = encoding.getString(KEY_IDENTITY);
			final String appIdRaw = encoding.getString(KEY_APPID);
			final int keyVersion = encoding.getInt(KEY_APPID_KEY_VERSION);
			applicationIdentity = new ApplicationIdentity(appIdRaw, keyVersion);
			// An absent device token becomes null, which serializeForHmac then leaves out of the
			// signed bytes.
			deviceTokenBytes = encoding.optBytes(KEY_DEVTOKEN_BYTES, null);
			appHmac = encoding.getBytes(KEY_APPID_HMAC);
		} catch (final MslEncoderException e) {
			// Any missing or mistyped field turns into one parse error that includes the whole
			// encoding.
			throw new MslEncodingException(MslError.MSL_PARSE_ERROR, "mgk authdata " + encoding, e);
		}
	}

	/**
	 * Serialize relevant fields for HMAC 
	 * @return serialized byte array
	 * @throws MslEntityAuthException On any error encountered
	 */
	public byte[] serializeForHmac()  throws MslEntityAuthException{
		// Concatenates the UTF-8 identity, the UTF-8 application ID, the key version as decimal
		// text, and then the raw device token if present, with no separators. For example,
		// identity "dev1", ID "app", version 3 and no token give the bytes of "dev1app3".
		ByteArrayOutputStream content_data;
		try {
			content_data = new ByteArrayOutputStream();
			content_data.write(identity.getBytes(StandardCharsets.UTF_8));
			content_data.write(applicationIdentity.getIdentity().getBytes(StandardCharsets.UTF_8));
			content_data.write(String.valueOf(applicationIdentity.getKeyVersion()).getBytes(StandardCharsets.UTF_8));
			if(deviceTokenBytes != null) {
				content_data.write(deviceTokenBytes);
			}
		} catch (IOException e) {
			throw new MslInternalException("Failed to serialize authdata for appid  hmac");
		}
		return content_data.toByteArray();
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(final Object obj) {
		if (obj == this) return true;
		if (!(obj instanceof ModelGroupAppIdAuthenticationData)) return false;
		final ModelGroupAppIdAuthenticationData that = (ModelGroupAppIdAuthenticationData)obj;
        // Arrays.equals compares the byte arrays by content and treats two null device tokens as
        // equal.
        return super.equals(obj) &&
        		identity.equals(that.identity) &&
        		Arrays.equals(deviceTokenBytes, that.deviceTokenBytes) &&
        		Arrays.equals(appHmac, that.appHmac) &&
				applicationIdentity.equals(that.applicationIdentity);
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Arrays.hashCode returns 0 for a null array, so data without a device token still hashes.
		return super.hashCode()
				^ identity.hashCode()
				^ applicationIdentity.hashCode()
				^ Arrays.hashCode(appHmac) ^ Arrays.hashCode(deviceTokenBytes);
	}

    @Override
    public String getIdentity() {
        return identity;
    }

    public byte[] getAppHmac() {
        return appHmac;
    }

    @Override
    public MslObject getAuthData(final MslEncoderFactory encoder, final MslEncoderFormat format) throws MslEncoderException {
        final MslObject entityAuthdata = encoder.createObject();
        entityAuthdata.put(KEY_IDENTITY, identity);
        entityAuthdata.put(KEY_APPID, applicationIdentity.getIdentity());
		entityAuthdata.put(KEY_APPID_KEY_VERSION, applicationIdentity.getKeyVersion());
		// The device token is put even when it is null.
		entityAuthdata.put(KEY_DEVTOKEN_BYTES, deviceTokenBytes);
		entityAuthdata.put(KEY_APPID_HMAC, appHmac);
        return entityAuthdata;
    }

    @Override
    public ApplicationIdentity getApplicationIdentity() throws MslCryptoException {
        return applicationIdentity;
    }

	@Override
	public DeviceIdentity getDeviceIdentity() throws MslCryptoException {
		// No device identity is exposed by this scheme.
		return null;
	}
    
    public byte[] getDeviceTokenBytes() { return deviceTokenBytes; }

    /** Entity identity. */
	private final String identity;
	/**
	 * Application ID and key version, both covered by the HMAC.
	 */
	private final ApplicationIdentity applicationIdentity;
	/**
	 * Optional; null when absent.
	 */
	private final byte[] deviceTokenBytes;
	/**
	 * HMAC over the serializeForHmac bytes.
	 */
	private final byte[] appHmac;
}
