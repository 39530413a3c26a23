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
import java.util.Objects;

/**
 *         UnauthenticatedAppIdAuthenticationData
 * 	
 *         Authdata carrying the identity, optional device uniqueness value,
 *         application identity, optional device token and the apphmac.
 */
public class UnauthenticatedAppIdAuthenticationData extends EntityAuthenticationData{

	/**
	 * @param identity
	 * identity of the device that generated the apphmac
	 * @param devuniq
	 * optional device uniqueness value
	 * @param applicationIdentity
	 * application identity
	 * @param appIdSigner
	 * signer used to compute the apphmac
	 * @param deviceTokenBytes
	 * optional device token
	 * @throws MslEntityAuthException if the signer is null.
	 * @throws MslCryptoException if signing fails.
	 */
	public UnauthenticatedAppIdAuthenticationData(final String identity, final String devuniq, final ApplicationIdentity applicationIdentity, final HmacSha256Signer appIdSigner, final byte[] deviceTokenBytes) throws MslEntityAuthException, MslCryptoException {
		// Fields are assigned before signing because serializeForHmac reads them. Identity and
		// applicationIdentity must be non-null, or serialization throws NullPointerException.
		super(NetflixEntityAuthenticationScheme.NONE_APPID);
		this.identity = identity;
		this.devuniq = devuniq;
		this.applicationIdentity = applicationIdentity;
		this.deviceTokenBytes = deviceTokenBytes;
		// A null signer is rejected with APPID_INVALID_SIGNER instead of failing with
		// NullPointerException at sign.
		if (appIdSigner == null) {
			throw new MslEntityAuthException(NetflixMslError.APPID_INVALID_SIGNER, "App Id Signer cannot be null.");
		}
		try {
			// The HMAC covers exactly the bytes built by serializeForHmac. Anyone checking it must
			// rebuild those bytes from the same field values.
			appHmac =  appIdSigner.sign(serializeForHmac()).getSignature();
		} catch (MslCryptoException e) {
			// The signing error is rewrapped as APPID_SIGN_FAILED, keeping the original as the
			// cause.
			throw new MslCryptoException(NetflixMslError.APPID_SIGN_FAILED, e);
		}
	}

	/**
	 * @param identity
	 * identity of the device that generated the apphmac
	 * @param devuniq
	 * optional device uniqueness value
	 * @param applicationIdentity
	 * application identity
	 * @param appHmac
	 * hmac generated with the appid specified and the device information
	 * @param deviceTokenBytes
	 * optional device token
	 * @throws MslEntityAuthException
	 * @throws MslCryptoException
	 */
	public UnauthenticatedAppIdAuthenticationData(final String identity, final String devuniq, final ApplicationIdentity applicationIdentity, final byte[] appHmac, final byte[] deviceTokenBytes) throws MslEntityAuthException, MslCryptoException {
		// The HMAC is stored as given, without signing or checking it against the other fields.
		super(NetflixEntityAuthenticationScheme.NONE_APPID);
		this.identity = identity;
		this.devuniq = devuniq;
		this.applicationIdentity = applicationIdentity;
		this.deviceTokenBytes = deviceTokenBytes;
		this.appHmac =  appHmac;
	}

	/**
	 * Create a new unauthenticated appid authentication data instance from the
	 * provided MSL object.
	 *
	 * @param authdata MSL object.
	 * @throws MslEncodingException if there is an error parsing the data.
	 */
	UnauthenticatedAppIdAuthenticationData(final MslObject authdata) throws MslEncodingException {
		super(NetflixEntityAuthenticationScheme.NONE_APPID);
		// Only devuniq and devicetoken are optional. A missing identity, appid, appkeyversion or
		// apphmac raises MSL_PARSE_ERROR.
		try {
			identity = authdata.getString(KEY_IDENTITY);
			devuniq = authdata.optString(KEY_DEVUNIQ);
			final String id = authdata.getString(KEY_APPID);
			final int appVersion = authdata.getInt(KEY_APPID_KEY_VERSION);
			applicationIdentity = new ApplicationIdentity(id, appVersion);
			// An absent device token becomes null, so serializeForHmac leaves it out.
			deviceTokenBytes = authdata.optBytes(KEY_DEVTOKEN_BYTES, null);
			// The received HMAC is kept as is and is not verified here.
			appHmac = authdata.getBytes(KEY_APPID_HMAC);
		} catch (final MslEncoderException e) {
			throw new MslEncodingException(MslError.MSL_PARSE_ERROR, "unauthenticated authdata " + authdata, e);
		}
	}

	/**
	 * <p>Returns the concatenated bytes of
	 * 		identity, devUniq (if present), appId, appVersion and device token (if present)
	 * </p>
	 *
	 * @return the bytes to be signed for the apphmac.
	 * @throws MslEntityAuthException
	 */
	public byte[] serializeForHmac() throws MslEntityAuthException {
		try {
			// Fields are concatenated with no separators or lengths, so boundaries are not
			// encoded. Identity "ab" with appid "c" yields the same bytes as identity "a" with
			// appid "bc". The order must never change, or existing HMACs stop matching.
			final ByteArrayOutputStream signedHeaderStream = new ByteArrayOutputStream();
			// identity
			signedHeaderStream.write(identity.getBytes(StandardCharsets.UTF_8));

			// device uniqueness value
			if (devuniq != null) { 
				signedHeaderStream.write(devuniq.getBytes(StandardCharsets.UTF_8));
			}
			// appid
			signedHeaderStream.write(applicationIdentity.getIdentity().getBytes(StandardCharsets.UTF_8));
			// appid version
			signedHeaderStream.write(String.valueOf(applicationIdentity.getKeyVersion()).getBytes(StandardCharsets.UTF_8));
			// device token bytes
			if (deviceTokenBytes != null) {
				signedHeaderStream.write(deviceTokenBytes);
			}

			return signedHeaderStream.toByteArray();
		} catch (final IOException e) {
			// Writes to a ByteArrayOutputStream do not fail in practice, so this is treated as an
			// internal error.
			throw new MslInternalException("Failed to serialize authdata for appid  hmac");
		}
	}

	/* (non-Javadoc)
	 * @see com.netflix.msl.entityauth.EntityAuthenticationData#getIdentity()
	 */
	@Override
	public String getIdentity() {
		return identity;
	}

	/**
	 * Returns the device uniqueness value.
	 * @return devUniq
	 */
	public String getDevuniq() {
		return devuniq;
	}

	/**
	 * Returns the app HMAC.
	 * 
	 * @return the apphmac.
	 */
	public byte[] getAppHmac() {
		// The array is returned without copying. Callers must not modify it, because equals and
		// hashCode read its contents.
		return appHmac;
	}
	
	/**
	 * Returns the application identity.
	 * 
	 * @return the application identity, including its key version.
	 * @throws MslCryptoException
	 */
	@Override
	public ApplicationIdentity getApplicationIdentity() throws MslCryptoException {
		return applicationIdentity;
	}
	
	public byte[] getDeviceTokenBytes() {
		// The array is returned without copying and may be null when no device token was supplied.
		return deviceTokenBytes;
	}

	/* (non-Javadoc)
	 * @see com.netflix.msl.entityauth.EntityAuthenticationData#getAuthData(com.netflix.msl.io.MslEncoderFactory, com.netflix.msl.io.MslEncoderFormat)
	 */
	@Override
	public MslObject getAuthData(final MslEncoderFactory encoder, final MslEncoderFormat format) {
		// These keys match the ones read by the MslObject constructor, so the output parses back
		// into an equal instance.
		final MslObject authdata = encoder.createObject();
		authdata.put(KEY_IDENTITY, identity);
		authdata.put(KEY_DEVUNIQ, devuniq);
		authdata.put(KEY_APPID, applicationIdentity.getIdentity());
		authdata.put(KEY_APPID_KEY_VERSION, applicationIdentity.getKeyVersion());
		authdata.put(KEY_DEVTOKEN_BYTES, deviceTokenBytes);
		authdata.put(KEY_APPID_HMAC, appHmac);
		return authdata;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(final Object obj) {
		if (obj == this) return true;
		if (!(obj instanceof UnauthenticatedAppIdAuthenticationData)) return false;
		final UnauthenticatedAppIdAuthenticationData that = (UnauthenticatedAppIdAuthenticationData)obj;
		// Identity and applicationIdentity are dereferenced, so they must be non-null. Devuniq and
		// both arrays are compared null-safely, and the arrays by content.
		return super.equals(obj) && identity.equals(that.identity) && Objects.equals(devuniq, that.devuniq) &&
				Arrays.equals(deviceTokenBytes, that.deviceTokenBytes) && Arrays.equals(appHmac, that.appHmac) &&
				applicationIdentity.equals(that.applicationIdentity);
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// This uses the same fields as equals, so equal instances hash alike. Array fields are
		// hashed by content.
		return super.hashCode() ^ identity.hashCode() ^ Objects.hashCode(devuniq) ^ applicationIdentity.hashCode() ^ Arrays.hashCode(appHmac) ^ Arrays.hashCode(deviceTokenBytes);
	}

	@Override
	public DeviceIdentity getDeviceIdentity()
			throws MslCryptoException {
		return null;
	}
	        
    
	// data members
	private final String identity;
	private final ApplicationIdentity applicationIdentity;
	private final String devuniq;
	private final byte[] deviceTokenBytes;
	private final byte[] appHmac;

	/** Key identity. */
	private static final String KEY_IDENTITY = "identity";
	/** Key device uniqueness */
	private static final String KEY_DEVUNIQ = "devuniq";
	/** Key app id */
	private static final String KEY_APPID = "appid";
	/** Key app key version */
	private static final String KEY_APPID_KEY_VERSION = "appkeyversion";
	/**Device Token*/
	private static final String KEY_DEVTOKEN_BYTES = "devicetoken";
	/** Key app id hmac */
	private static final String KEY_APPID_HMAC = "apphmac";


}
