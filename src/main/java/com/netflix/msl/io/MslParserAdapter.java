package com.netflix.msl.io;

import com.fasterxml.jackson.core.JsonToken;

import java.io.InputStream;

/**
 * Defines the common API for parsing MSL data structures.
 * <p>
 * Create a new MSL parser adapter instance from an input stream by calling
 * {@link #create(java.io.InputStream, MslEncoderFormat)} or create a new MSL
 * parser adapter instance from a byte array by calling
 * {@link #create(byte[], MslEncoderFormat)}.
 * <p>
 * Continue creating data structures by calling {@link #nextToken()} and using
 * the appropriate {@code parse*()} methods to retrieve each token. When the
 * final value has been returned {@link #nextToken()} will return {@code null}
 * and the data structure can then be extracted.
 */
public interface MslParserAdapter extends AutoCloseable
{
	/** The length value that represents an invalid expected length. */
	public static int INVALID_EXPECTED_LENGTH = Integer.MIN_VALUE;

	/**
	 * <p>Return a new MSL parser adapter instance for the specified encoder
	 * format.</p>
	 *
	 * @param in the input stream.
	 * @param format the encoder format.
	 * @return the new MSL parser adapter instance.
	 * @throws MslEncoderException if the MSL encoder format is not supported.
	 */
	public static MslParserAdapter create(final InputStream in, final MslEncoderFormat format) throws MslEncoderException {
		// Create a parser adapter supporting the specified encoder.
		if (MslEncoderFormat.JSON.equals(format))
			return new JsonParserAdapter(in);
		// The known constant is the receiver of equals, so a null format never throws a
		// NullPointerException here. It fails both checks and reaches the exception below instead.
		if (MslEncoderFormat.CBOR.equals(format))
			return new CborParserAdapter(in);
		// Any format other than JSON or CBOR ends here, including null, which appears as "null" in
		// the message. No adapter has been built yet, so nothing has read from the stream, and
		// closing it is still up to the caller.
		throw new MslEncoderException("Unsupported encoder format: " + format + ".");
	}

	/**
	 * <p>Return a new MSL parser adapter instance for the specified encoder
	 * format.</p>
	 *
	 * @param encoding the encoded ASCII data.
	 * @param format the encoder format.
	 * @return the new MSL parser adapter instance.
	 * @throws MslEncoderException if the MSL encoder format is not supported.
	 */
	public static MslParserAdapter create(final byte[] encoding, final MslEncoderFormat format) throws MslEncoderException {
		// Create a parser adapter supporting the specified encoder.
		if (MslEncoderFormat.JSON.equals(format))
			return new JsonParserAdapter(encoding);
		// Keep this list of formats in step with the stream overload, so a format accepted by one
		// factory is accepted by the other. Adapters built from a byte array are the ones whose
		// getTextLength can report a byte length. Stream-backed adapters return
		// INVALID_EXPECTED_LENGTH instead.
		if (MslEncoderFormat.CBOR.equals(format))
			return new CborParserAdapter(encoding);
		// Null and unknown formats are rejected the same way as in the stream overload. The byte
		// array is not read before this exception is thrown.
		throw new MslEncoderException("Unsupported encoder format: " + format + ".");
	}

	/**
	 * <p>Verify that this MSL parser adapter is at the beginning of the
	 * encoding. A convenience method for checking if {@link #currentToken()} is
	 * {@code null}.</p>
	 *
	 * @throws MslEncoderParseException if not at the beginning of the encoding.
	 */
	public void ensureEncodingStart() throws MslEncoderParseException;

	/**
	 * <p>Ensure the current encoder token is {@link JsonToken#START_OBJECT}. A
	 * convenience method for checking if {@link #currentToken()} equals
	 * {@link JsonToken#START_OBJECT}.</p>
	 *
	 * @throws MslEncoderParseException if {@link #currentToken()} is not
	 *         {@link JsonToken#START_OBJECT}.
	 */
	public void ensureObjectStartToken() throws MslEncoderParseException;

	/**
	 * <p>Ensure the current encoder token is {@link JsonToken#START_ARRAY}. A
	 * convenience method for checking if {@link #currentToken()} equals
	 * {@link JsonToken#START_ARRAY}.</p>
	 *
	 * @throws MslEncoderParseException if {@link #currentToken()} is not
	 *         {@link JsonToken#START_ARRAY}.
	 */
	public void ensureArrayStartToken() throws MslEncoderParseException;

	/**
	 * <p>Returns the value of the current token. If the current token is a
	 * field name the parser will be advanced to the token following the field
	 * name token.</p>
	 *
	 * @return the next value.
	 * @throws MslEncoderParseException if there is a parsing error.
	 */
	public Object parsePrimitiveToken() throws MslEncoderParseException;

	/**
	 * <p>Returns the name of the current field token. The parser MUST be at a
	 * field name token.</p>
	 *
	 * @return the field name.
	 * @throws MslEncoderParseException if there is a parsing error.
	 */
	public String getCurrentName() throws MslEncoderParseException;

	/**
	 * <p>Returns the byte length of the text value at the current token which
	 * can be used on MslParserAdapter instances created from byte arrays to
	 * make decisions about memory allocations and limits.</p>
	 *
	 * @return the text length in bytes. If there is no text token and before
	 *         the ensure encoding start method, or if this is an input stream
	 *         backed parser adapter, then {@link #INVALID_EXPECTED_LENGTH} will
	 *         be returned.
	 * @throws MslEncoderParseException if the current token does not have a
	 *         byte length.
	 */
	public int getTextLength() throws MslEncoderParseException;

	/**
	 * <p>Returns the expected byte length parsed before the rest of the data
	 * structure header, or {@link #INVALID_EXPECTED_LENGTH} if the byte length
	 * was not parsed and cannot be determined.</p>
	 *
	 * @return the expected byte length or {@link #INVALID_EXPECTED_LENGTH}.
	 */
	public int getExpectedLength();

	/**
	 * <p>Returns a snippet of the context at the current parser location.</p>
	 *
	 * @return a snippet of the context at the current parser location.
	 */
	public String getContextSnippet();

	/**
	 * <p>Returns the current token or {@code null} if the parsing has not
	 * started yet.</p>
	 *
	 * @return the current token.
	 */
	public JsonToken currentToken();

	/**
	 * <p>Move to the next token.</p>
	 *
	 * @return the next token or {@code null} if there are no more tokens.
	 * @throws MslEncoderParseException if there is a parsing error with the
	 *         underlying MSL encoding.
	 */
	public JsonToken nextToken() throws MslEncoderParseException;

	/**
	 * Close the MSL parser adapter.
	 * 
	 * @see java.lang.AutoCloseable#close()
	 */
	@Override
	public void close() throws MslEncoderParseException;
}
