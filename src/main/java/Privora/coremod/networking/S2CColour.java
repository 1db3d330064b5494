/*
 * Sends a single int as four bytes, and fromBytes must read exactly what toBytes writes. The
 * no-argument constructor lets the network layer create an empty instance that fromBytes then
 * fills.
 */
package Privora.coremod.networking;

import Privora.coremod.chakracolor.ReplacementMethod;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/**
 * Server-to-client message carrying one colour int. The handler copies it into
 * ReplacementMethod.colour.
 */
public class S2CColour implements IMessage {
    public int colour;

    public S2CColour() {}

    public S2CColour(int c) {
        this.colour = c;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        colour = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(colour);
    }

    public static class ColourHandler implements IMessageHandler<S2CColour, IMessage> {
        @Override
        public IMessage onMessage(S2CColour message, MessageContext ctx) {
            // The value goes into a static field, so the last message received replaces any
            // earlier colour for everything that reads it. Returning null sends no reply.
            ReplacementMethod.colour = message.colour;
            return null;
        }
    }
}
