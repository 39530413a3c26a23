package com.netflix.msl.util;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.entityauth.EntityAuthenticationData;
import com.netflix.msl.io.MslArray;
import com.netflix.msl.io.MslEncoderException;
import com.netflix.msl.io.MslEncoderFactory;
import com.netflix.msl.io.MslEncoderFormat;
import com.netflix.msl.io.MslObject;
import com.netflix.msl.keyx.KeyRequestData;
import com.netflix.msl.keyx.KeyResponseData;
import com.netflix.msl.msg.ErrorHeader;
import com.netflix.msl.msg.Header;
import com.netflix.msl.msg.MessageDebugContext;
import com.netflix.msl.msg.MessageHeader;
import com.netflix.msl.tokens.MasterToken;
import com.netflix.msl.tokens.MslUser;
import com.netflix.msl.tokens.ServiceToken;
import com.netflix.msl.tokens.UserIdToken;
import com.netflix.msl.userauth.UserAuthenticationData;

import java.io.UnsupportedEncodingException;
import java.util.Set;

import javax.crypto.SecretKey;

/**
 * Converts each sent or received header to JSON and hands it to the HeaderOutputV2 sink.
 * Marshalling failures are reported through its error methods instead of being thrown to the
 * caller.
 */
public class LoggingMessageDebugContext implements MessageDebugContext {
    /** MSL encoder factory. */
    private final MslEncoderFactory mslEncoderFactory;

    /** Header output stream. */
    private final HeaderOutputV2 headerOutput;

    /**
     * Create a new JSON logging header context with the specified writer.
     * Sent and received headers are both written through
     * {@link HeaderOutput#header(String)}.
     *
     * @param encoder encoder factory.
     * @param headerOutput the stream to which headers are written.
     * @deprecated Replaced by {@link LoggingMessageDebugContext.HeaderOutputV2}
     */
    @Deprecated
    public LoggingMessageDebugContext(final MslEncoderFactory encoder, final HeaderOutput headerOutput) {
        this.mslEncoderFactory = encoder;
        // This adapter lets the legacy single-sink interface serve as a HeaderOutputV2. Sent and
        // received headers both end up in header(String), so the "direction" field is the only way
        // to tell them apart.
        this.headerOutput = new HeaderOutputV2() {
			@Override
			public boolean isEnabled() {
				return headerOutput.isEnabled();
			}
			@Override
			public void error(final String s) {
				headerOutput.error(s);
			}
			@Override
			public void error(final String s, final Exception e) {
				headerOutput.error(s, e);
			}
			@Override
			public void headerReceived(final String json) {
				headerOutput.header(json);
			}
			@Override
			public void headerSent(final String json) { 
				headerOutput.header(json);
			}
        };
    }

    /**
     * Create a new JSON logging header context with the specified writer.
     *
     * @param encoder encoder factory.
     * @param headerOutput the stream to which headers are written.
     */
    public LoggingMessageDebugContext(final MslEncoderFactory encoder, final HeaderOutputV2 headerOutput) {
        this.mslEncoderFactory = encoder;
        this.headerOutput = headerOutput;
    }

    /* (non-Javadoc)
     * @see com.netflix.msl.msg.MessageDebugContext#sentHeader(com.netflix.msl.msg.Header)
     */
    @Override
    public void sentHeader(Header header) {
        // The label "Sent" is written into the JSON "direction" field. This callback routes the
        // result to headerSent.
        logHeader(new JsonHeaderOutput() {
			@Override
			public void header(final String json) {
				headerOutput.headerSent(json);
			}
		}, "Sent", header);
    }
    
    /* (non-Javadoc)
     * @see com.netflix.msl.msg.MessageDebugContext#receivedHeader(com.netflix.msl.msg.Header)
     */
    @Override
    public void receivedHeader(Header header) {
        // The label "Receive" is written into the JSON "direction" field. This callback routes the
        // result to headerReceived.
        logHeader(new JsonHeaderOutput() {
			@Override
			public void header(final String json) {
				headerOutput.headerReceived(json);
			}
		}, "Receive", header);
    }

    /**
     * Log a header.
     * 
     * @param jho the JSON header object.
     * @param direction the direction of the header.
     * @param header the header to log.
     */
    private void logHeader (final JsonHeaderOutput jho, final String direction, final Header header) {
        // Any Exception is caught and passed to error(message, e). A null header matches neither
        // instanceof test, so header.getClass() throws inside this try and is reported as a
        // marshal failure.
        try {
            if (header instanceof MessageHeader)
                messageHeader(jho, direction, (MessageHeader) header);
            else if (header instanceof ErrorHeader)
                errorHeader(jho, direction, (ErrorHeader) header);
            else
                headerOutput.error("Unknown Header type " + header.getClass().toString() + " during " + direction);
        } catch (Exception e) {
            headerOutput.error("Unable to marshal header in " + direction, e);
        }
    }

    /**
     * Called when an error has been sent/received.
     * 
     * @param jho the JSON header object.
     * @param direction the direction of the header.
     * @param header the header to log.
     * @throws MslEncoderException if there is an error building the JSON object.
     * @throws UnsupportedEncodingException if the string could not the UTF-8.
     */
    private void errorHeader(final JsonHeaderOutput jho, String direction, ErrorHeader header) throws MslEncoderException, UnsupportedEncodingException {
        // Checking isEnabled first means nothing is built or encoded when output is disabled.
        if (!headerOutput.isEnabled()) {
            return;
        }
        MslObject data = marshalErrorHeaderAsJson(header);
        // "direction" is added after marshalling, so it overwrites any key of the same name.
        data.put("direction", direction);
        // The encoder's JSON bytes are decoded as UTF-8 before being handed to the sink.
        jho.header(new String(this.mslEncoderFactory.encodeObject(data, MslEncoderFormat.JSON), "utf-8"));
    }

    /**
     * Called when a message header has been sent/received.
     * 
     * @param jho the JSON header object.
     * @param direction the direction of the header.
     * @param header the header to log.
     * @throws MslEncoderException if there is an error building the JSON object.
     * @throws UnsupportedEncodingException if the string could not the UTF-8.
     */
    private void messageHeader(final JsonHeaderOutput jho, final String direction, final MessageHeader header) throws MslEncoderException, UnsupportedEncodingException {
        if (!headerOutput.isEnabled()) {
            return;
        }
        MslObject data = marshalHeaderAsJson(header);
        data.put("direction", direction);
        jho.header(new String(this.mslEncoderFactory.encodeObject(data, MslEncoderFormat.JSON), "utf-8"));
    }

    /**
     * @param header
     * @return MslObject as JSON object.
     */
    private MslObject marshalErrorHeaderAsJson(ErrorHeader header) {

        final MslObject foh = new MslObject();
        // A null timestamp is logged as the string "null" here, while message headers omit the
        // "timestamp" key instead.
        final String timestamp = header.getTimestamp() != null ? header.getTimestamp().toString() : "null";

        foh.put("errormessage", header.getErrorMessage());
        foh.put("internalcode", header.getInternalCode());
        foh.put("messageid", header.getMessageId());
        foh.put("errorcode", header.getErrorCode());
        foh.put("usermessage", header.getUserMessage());
        foh.put("timestamp", timestamp);
        marshalEntityAuth(foh, header.getEntityAuthenticationData());

        return foh;
    }

    /**
     * Get the message header as JSON.
     * 
     * @param header message header.
     */
    private MslObject marshalHeaderAsJson(MessageHeader header) {
        final MslObject foh = new MslObject();

        // Entity authentication data is added only when present. See marshalEntityAuth.
        marshalEntityAuth(foh, header.getEntityAuthenticationData());

        // Get the master token data
        {
            final MasterToken mt = header.getMasterToken();
            if (mt != null) {
                // Null dates are written as the string "null" so the keys are always present for a
                // master token.
                final String renewalWindow = mt.getRenewalWindow() != null ? mt.getRenewalWindow().toString() : "null";
                final String expiration = mt.getExpiration() != null ? mt.getExpiration().toString() : "null";

                final MslObject ret = new MslObject();
                ret.put("identity", mt.getIdentity());
                // Only the algorithm, format and encoded length are logged, never the key bytes.
                ret.put("encryptionkey", getKeyString(mt.getEncryptionKey()));
                ret.put("expiration", expiration);
                ret.put("issuerdata", mt.getIssuerData());
                ret.put("renewalwindow", renewalWindow);
                ret.put("seqnum", mt.getSequenceNumber());
                ret.put("sigkey", getKeyString(mt.getSignatureKey()));
                ret.put("serialnum", mt.getSerialNumber());

                foh.put("mastertokendata", ret);
            }
        }
        // Get any user authdata
        {
        	// Putting the object may fail with IllegalArgumentException. The message is then
        	// stored under a "-jsonexception" key so the rest of the header is still logged.
        	UserAuthenticationData userAuthData = header.getUserAuthenticationData();
        	if (userAuthData != null) {
				try {
					foh.put("userauthdata", userAuthData);
				}
				catch (IllegalArgumentException e) {
					foh.put("userauthdata-jsonexception", e.getMessage());
				}
        	}
        }
        {
            final UserIdToken userIdToken = header.getUserIdToken();
            if (userIdToken != null) {
                final String expiration = userIdToken.getExpiration() != null ? userIdToken.getExpiration().toString() : "null";
                final String renewalWindow = userIdToken.getRenewalWindow() != null ? userIdToken.getRenewalWindow().toString() : "null";
                final MslObject ret = new MslObject();
                ret.put("serialnumber", userIdToken.getSerialNumber());
                ret.put("renewalwindow", renewalWindow);
                ret.put("issuerdata", userIdToken.getIssuerData());
                ret.put("expiration", expiration);
                ret.put("mastertokenserialnumber", userIdToken.getMasterTokenSerialNumber());
                // "user" is omitted when the token carries no user.
                if (userIdToken.getUser() != null) {
                    ret.put("user", getUserStr(userIdToken.getUser()));
                }
                foh.put("usertokendata", ret);
            }
        }
        foh.put("renewable", header.isRenewable());
        foh.put("encrypting", header.isEncrypting());
        foh.put("handshake", header.isHandshake());
        foh.put("messageid", header.getMessageId());
        if (header.getUser() != null) {
            foh.put("user", getUserStr(header.getUser()));
        }
        foh.put("nonreplayableid", header.getNonReplayableId());
        if (header.getTimestamp() != null) {
            foh.put("timestamp", header.getTimestamp().toString());
        }
        // An unencodable value is recorded as its exception message under
        // "messagecapabilities-jsonexception".
        if (header.getMessageCapabilities() != null) {
        	try {
        		foh.put("messagecapabilities", header.getMessageCapabilities());
        	}
        	catch (final IllegalArgumentException e) {
                foh.put("messagecapabilities-jsonexception", e.getMessage());
        	}
        }
        // Get any KeyRequestData
        {
            // When a request cannot be stored, its exception message takes its place, so each
            // request contributes one entry.
            final Set<KeyRequestData> krd = header.getKeyRequestData();
            if (krd != null) {
                final MslArray arr = new MslArray();
                for (KeyRequestData k : krd)
                    try { arr.put(-1, k); } catch (final IllegalArgumentException e) { arr.put(-1, e.getMessage()); }
                foh.put("keyrequests", arr);
            }
        }
        // Get any KeyResponseData
        {
            final KeyResponseData krd = header.getKeyResponseData();
            if (krd != null) {
            	try {
            		// An unencodable response is recorded under "keyresponse-jsonexception"
            		// instead of aborting the header.
            		foh.put("keyresponse", krd);
            	} catch (final IllegalArgumentException e) {
            		foh.put("keyresponse-jsonexception", e.getMessage());
            	}
            }
        }
        // Service tokens
        {
            final Set<ServiceToken> svcTkns = header.getServiceTokens();
            // "servicetokens" is always written. An empty token set gives an empty array.
            final MslArray arr = new MslArray();
            for (ServiceToken t : svcTkns) {
                final MslObject sot = new MslObject();
                sot.put("verified", t.isVerified());
                sot.put("decrypted", t.isDecrypted());
                sot.put("encrypted", t.isEncrypted());
                sot.put("unbound", t.isUnbound());
                sot.put("deleted", t.isDeleted());
                sot.put("mastertokenserialnumber", t.getMasterTokenSerialNumber());
                sot.put("name", t.getName());
                byte[] data = t.getData();
                // Empty or null token data is left out rather than logged as an empty string.
                if (data != null && data.length > 0) {
                    sot.put("data", Base64.encode(data));
                }
                arr.put(-1, sot);
            }
            foh.put("servicetokens", arr);
        }
        return foh;
    }

	/**
	 * Get the user string.
	 * 
	 * @param user the MSL user object.
	 * @return the user string suitable for logging.
	 */
	private String getUserStr(MslUser user) {
		// The logged form is whatever MslUser.toString returns.
		return user.toString();
	}

	/**
     * Log the key.
     * 
     * @param key the secret key.
     * @return a string representing the key or "null" if the key is null.
     */
    private String getKeyString(SecretKey key)
    {
        if (key == null) {
            return "null";
        }

        // Only the length of the encoded key is logged. For example, a 16-byte AES key in RAW
        // format gives "AES:RAW:16".
        int ekl = key.getEncoded().length;
        return String.format("%s:%s:%s", key.getAlgorithm(), key.getFormat(), ekl);
    }

    /**
     * Log the entity authentication data.
     * 
     * @param foh JSON object.
     * @param ead entity authentication data.
     */
    void marshalEntityAuth(final MslObject foh, EntityAuthenticationData ead) {
        if (ead == null) {
            return;
        }

        final MslObject ret = new MslObject();
        ret.put("scheme", ead.getScheme().name());
        // Identity and auth data are tried separately, so a failure in one still lets the other be
        // logged under its own key.
        try {
            ret.put("identity", ead.getIdentity());
        } catch (MslCryptoException e) {
            ret.put("identity-jsonexception", e.getMessage());
        }
        try {
            ret.put("authdata", ead.getAuthData(this.mslEncoderFactory, MslEncoderFormat.JSON));
        } catch (MslEncoderException e) {
            ret.put("authdata-jsonexception", e.getMessage());
        }
        foh.put("entityauthdata", ret);
    }

    /**
     * JSON Header object.
     */
    private static interface JsonHeaderOutput {
    	/**
    	 * Note that a header was sent or received.
    	 * 
    	 * @param json the header JSON.
    	 */
    	public void header(final String json);
    }
    
    /**
     * Message header logging output stream wrapper.
     */
    public interface HeaderOutput {
    	/**
    	 * @return whether the stream is being logged to. If false then header
    	 *         message logging will not be performed.
    	 */
    	public boolean isEnabled();
    	
    	/**
    	 * Note that a header was sent or received.
    	 * 
    	 * @param text the header JSON.
    	 */
    	public void header(final String text);

    	/**
    	 * Note that an error has occurred.
    	 * 
    	 * @param message the error message.
    	 */
    	public void error(final String message);

    	/**
    	 * Note that an error has occurred.
    	 * 
    	 * @param message the error message.
    	 * @param e the exception.
    	 */
		public void error(final String message, final Exception e);    	
    }
    
    /**
     * JSON logging output stream wrapper. Sent headers go to headerSent and
     * received headers go to headerReceived.
     */
    public interface HeaderOutputV2 {
    	/**
    	 * @return whether the stream is being logged to. If false then header
    	 *         JSON will not be generated or logging performed.
    	 */
    	public boolean isEnabled();
    	
    	/**
    	 * Note that a header was sent.
    	 * 
    	 * @param text the header JSON.
    	 */
    	public void headerSent(final String text);
    	
    	/**
    	 * Note that a header was received.
    	 * 
    	 * @param text the header JSON.
    	 */
    	public void headerReceived(final String text);

    	/**
    	 * Note that an error has occurred.
    	 * 
    	 * @param message the error message.
    	 */
    	public void error(final String message);

    	/**
    	 * Note that an error has occurred.
    	 * 
    	 * @param message the error message.
    	 * @param e the exception.
    	 */
		public void error(final String message, final Exception e);    	
    }
}
