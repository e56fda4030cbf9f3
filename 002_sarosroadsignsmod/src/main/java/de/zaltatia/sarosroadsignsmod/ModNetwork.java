/*
 * Registers this mod's custom network payloads with NeoForge and defines each payload as a record
 * with a namespaced TYPE id and a StreamCodec. Server-bound payloads come from GUI actions. Their
 * handlers unpack the record fields, usually build a BlockPos from x, y and z, and pass the result
 * to a static handle or handleButtonAction method on a message class. Two client-bound payloads
 * carry a pack JSON string and a bare reload signal. Registration reads each record's TYPE and
 * CODEC, so the field order a codec writes must match the order it reads on both sides.
 */
package de.zaltatia.sarosroadsignsmod;

import de.zaltatia.sarosroadsignsmod.network.ClientReloadMessage;
import de.zaltatia.sarosroadsignsmod.network.CustomSignPlaceMessage;
import de.zaltatia.sarosroadsignsmod.network.PackSyncCodec;
import de.zaltatia.sarosroadsignsmod.network.PackSyncMessage;
import de.zaltatia.sarosroadsignsmod.network.Schild4eckGUiButtonMessage;
import de.zaltatia.sarosroadsignsmod.network.SchildUmgedrehtGuiButtonMessage;
import de.zaltatia.sarosroadsignsmod.network.SchilderMenuGuiButtonMessage;
import de.zaltatia.sarosroadsignsmod.network.SchilderMenuGuiRundButtonMessage;
import de.zaltatia.sarosroadsignsmod.network.SelectSignMessage;
import de.zaltatia.sarosroadsignsmod.network.UpdateSignTextMessage;
import de.zaltatia.sarosroadsignsmod.trafficlight.network.UpdateControllerConfigMessage;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class ModNetwork {

    /**
     * Takes the payload registration event and binds each TYPE to its codec and handler.
     * Registration direction decides which side may receive a payload: playToServer handlers run
     * only on the server, and playToClient handlers run only on the client.
     */
    public static void onRegisterPayloads(RegisterPayloadHandlersEvent event) {
        // Every payload is registered under protocol version "1", so a change to any codec layout
        // should come with a new version string here.
        PayloadRegistrar reg = event.registrar("1");

        // The handler runs server-side, so ctx.player() can be cast to ServerPlayer. msgType picks
        // one of four GUI handlers, and any value outside 0 to 3 falls through the switch and does
        // nothing. For example, msgType 2 with buttonID 5 calls
        // SchilderMenuGuiRundButtonMessage.handleButtonAction(player, 5, x, y, z).
        reg.playToServer(GUIButtonPayload.TYPE, GUIButtonPayload.CODEC, (p, ctx) -> {
            var player = (net.minecraft.server.level.ServerPlayer) ctx.player();
            switch (p.msgType()) {
                case 0 -> Schild4eckGUiButtonMessage.handleButtonAction(player, p.buttonID(), p.x(), p.y(), p.z());
                case 1 -> SchilderMenuGuiButtonMessage.handleButtonAction(player, p.buttonID(), p.x(), p.y(), p.z());
                case 2 -> SchilderMenuGuiRundButtonMessage.handleButtonAction(player, p.buttonID(), p.x(), p.y(), p.z());
                case 3 -> SchildUmgedrehtGuiButtonMessage.handleButtonAction(player, p.buttonID(), p.x(), p.y(), p.z());
            }
        });

        reg.playToServer(SelectSignPayload.TYPE, SelectSignPayload.CODEC, (p, ctx) -> {
            SelectSignMessage.handle(new SelectSignMessage(p.packId(), p.signId()), ctx);
        });

        // The position is rebuilt as a BlockPos, and only that position is handed to
        // CustomSignPlaceMessage.
        reg.playToServer(CustomSignPlacePayload.TYPE, CustomSignPlacePayload.CODEC, (p, ctx) -> {
            CustomSignPlaceMessage.handle(new CustomSignPlaceMessage(new net.minecraft.core.BlockPos(p.x(), p.y(), p.z())), ctx);
        });

        reg.playToServer(UpdateSignTextPayload.TYPE, UpdateSignTextPayload.CODEC, (p, ctx) -> {
            UpdateSignTextMessage.handle(new UpdateSignTextMessage(new net.minecraft.core.BlockPos(p.x(), p.y(), p.z()), p.text(), p.color()), ctx);
        });

        // Client-bound: the JSON string arrives already decoded by PackSyncCodec.STREAM and is
        // wrapped for PackSyncMessage.
        reg.playToClient(PackSyncPayload.TYPE, PackSyncPayload.CODEC, (p, ctx) -> {
            PackSyncMessage.handle(new PackSyncMessage(p.json()), ctx);
        });

        // The payload has no fields, so a fresh ClientReloadMessage is created for each packet.
        reg.playToClient(ClientReloadPayload.TYPE, ClientReloadPayload.CODEC, (p, ctx) -> {
            ClientReloadMessage.handle(new ClientReloadMessage(), ctx);
        });

        // config is a comma-separated list of integers: green, yellow, red, redYellow, a redstone
        // flag, then zero or more phase values. For example, "100,20,100,20,1,0,2" gives green
        // 100, requiresRedstone true and phases [0, 2]. A list with fewer than five fields is
        // ignored.
        reg.playToServer(ControllerConfigPayload.TYPE, ControllerConfigPayload.CODEC, (p, ctx) -> {
            try {
                // String.split drops trailing empty fields, so "1,2,3,4,0," still yields five
                // parts. Integer.parseInt does not trim, so "1, 2" throws.
                String[] parts = p.config().split(",");
                if (parts.length >= 5) {
                    int green = Integer.parseInt(parts[0]);
                    int yellow = Integer.parseInt(parts[1]);
                    int red = Integer.parseInt(parts[2]);
                    int redYellow = Integer.parseInt(parts[3]);
                    // Any nonzero flag value means true, not just 1.
                    boolean requiresRedstone = Integer.parseInt(parts[4]) != 0;

                    // The length is zero when exactly five fields are sent.
                    int[] phases = new int[parts.length - 5];
                    for (int i = 5; i < parts.length; i++) {
                        phases[i - 5] = Integer.parseInt(parts[i]);
                    }

                    UpdateControllerConfigMessage.handle(new UpdateControllerConfigMessage(
                            new net.minecraft.core.BlockPos(p.x(), p.y(), p.z()),
                            green, yellow, red, redYellow, requiresRedstone, phases), ctx);
                }
            } catch (NumberFormatException ignored) {}
        });
    }

    /**
     * Carries a GUI selector, a button id and a block position. The hand-written codec writes five
     * var-ints in field order. Java evaluates constructor arguments left to right, so the reads in
     * decode match that order.
     */
    public record GUIButtonPayload(int msgType, int buttonID, int x, int y, int z) implements CustomPacketPayload {
        public static final CustomPacketPayload.Type<GUIButtonPayload> TYPE = new CustomPacketPayload.Type<>(Identifier.fromNamespaceAndPath("saros_road_signs_mod", "gui_button"));
        public static final StreamCodec<FriendlyByteBuf, GUIButtonPayload> CODEC = new StreamCodec<FriendlyByteBuf, GUIButtonPayload>() {
            public GUIButtonPayload decode(FriendlyByteBuf buf) {
                return new GUIButtonPayload(buf.readVarInt(), buf.readVarInt(), buf.readVarInt(), buf.readVarInt(), buf.readVarInt());
            }
            public void encode(FriendlyByteBuf buf, GUIButtonPayload p) {
                buf.writeVarInt(p.msgType);
                buf.writeVarInt(p.buttonID);
                buf.writeVarInt(p.x);
                buf.writeVarInt(p.y);
                buf.writeVarInt(p.z);
            }
        };
        /**
         * Returning TYPE lets the network layer match an outgoing payload to its registered codec.
         */
        @Override public CustomPacketPayload.Type<? extends CustomPacketPayload> type() { return TYPE; }
    }

    public record SelectSignPayload(String packId, String signId) implements CustomPacketPayload {
        public static final CustomPacketPayload.Type<SelectSignPayload> TYPE = new CustomPacketPayload.Type<>(Identifier.fromNamespaceAndPath("saros_road_signs_mod", "select_sign"));
        /**
         * Two UTF-8 strings in the order packId, then signId, read back into the canonical
         * constructor.
         */
        public static final StreamCodec<FriendlyByteBuf, SelectSignPayload> CODEC = StreamCodec.composite(
                ByteBufCodecs.STRING_UTF8, SelectSignPayload::packId,
                ByteBufCodecs.STRING_UTF8, SelectSignPayload::signId,
                SelectSignPayload::new);
        @Override public CustomPacketPayload.Type<? extends CustomPacketPayload> type() { return TYPE; }
    }

    /**
     * Both strings go through readUtf and writeUtf with FriendlyByteBuf's default maximum length,
     * followed by three var-int coordinates.
     */
    public record CustomSignPlacePayload(String packId, String signId, int x, int y, int z) implements CustomPacketPayload {
        public static final CustomPacketPayload.Type<CustomSignPlacePayload> TYPE = new CustomPacketPayload.Type<>(Identifier.fromNamespaceAndPath("saros_road_signs_mod", "custom_sign_place"));
        public static final StreamCodec<FriendlyByteBuf, CustomSignPlacePayload> CODEC = new StreamCodec<FriendlyByteBuf, CustomSignPlacePayload>() {
            public CustomSignPlacePayload decode(FriendlyByteBuf buf) {
                return new CustomSignPlacePayload(buf.readUtf(), buf.readUtf(), buf.readVarInt(), buf.readVarInt(), buf.readVarInt());
            }
            public void encode(FriendlyByteBuf buf, CustomSignPlacePayload p) {
                buf.writeUtf(p.packId);
                buf.writeUtf(p.signId);
                buf.writeVarInt(p.x);
                buf.writeVarInt(p.y);
                buf.writeVarInt(p.z);
            }
        };
        @Override public CustomPacketPayload.Type<? extends CustomPacketPayload> type() { return TYPE; }
    }

    public record UpdateSignTextPayload(int x, int y, int z, String text, int color) implements CustomPacketPayload {
        public static final CustomPacketPayload.Type<UpdateSignTextPayload> TYPE = new CustomPacketPayload.Type<>(Identifier.fromNamespaceAndPath("saros_road_signs_mod", "update_sign_text"));
        /**
         * Coordinates are var-ints, but color uses ByteBufCodecs.INT, a fixed four bytes. A
         * negative or ARGB value therefore costs four bytes instead of a five-byte var-int.
         */
        public static final StreamCodec<FriendlyByteBuf, UpdateSignTextPayload> CODEC = StreamCodec.composite(
                ByteBufCodecs.VAR_INT, UpdateSignTextPayload::x,
                ByteBufCodecs.VAR_INT, UpdateSignTextPayload::y,
                ByteBufCodecs.VAR_INT, UpdateSignTextPayload::z,
                ByteBufCodecs.STRING_UTF8, UpdateSignTextPayload::text,
                ByteBufCodecs.INT, UpdateSignTextPayload::color,
                UpdateSignTextPayload::new);
        @Override public CustomPacketPayload.Type<? extends CustomPacketPayload> type() { return TYPE; }
    }

    public record PackSyncPayload(String json) implements CustomPacketPayload {
        public static final CustomPacketPayload.Type<PackSyncPayload> TYPE = new CustomPacketPayload.Type<>(Identifier.fromNamespaceAndPath("saros_road_signs_mod", "pack_sync"));
        /**
         * The single json field goes through PackSyncCodec.STREAM instead of a plain string codec.
         */
        public static final StreamCodec<FriendlyByteBuf, PackSyncPayload> CODEC = StreamCodec.composite(
                PackSyncCodec.STREAM, PackSyncPayload::json,
                PackSyncPayload::new);
        @Override public CustomPacketPayload.Type<? extends CustomPacketPayload> type() { return TYPE; }
    }

    public record ClientReloadPayload() implements CustomPacketPayload {
        public static final CustomPacketPayload.Type<ClientReloadPayload> TYPE = new CustomPacketPayload.Type<>(Identifier.fromNamespaceAndPath("saros_road_signs_mod", "client_reload"));
        /**
         * StreamCodec.unit writes no bytes and always decodes to this one instance. Its encoder
         * accepts only values equal to that instance, and every ClientReloadPayload is equal
         * because the record has no fields. The codec is typed on ByteBuf, which FriendlyByteBuf
         * extends.
         */
        public static final StreamCodec<io.netty.buffer.ByteBuf, ClientReloadPayload> CODEC = StreamCodec.unit(new ClientReloadPayload());
        @Override public CustomPacketPayload.Type<? extends CustomPacketPayload> type() { return TYPE; }
    }

    /**
     * The free-form config string is split and parsed by the controller_config handler in
     * onRegisterPayloads, not by this codec.
     */
    public record ControllerConfigPayload(int x, int y, int z, String config) implements CustomPacketPayload {
        public static final CustomPacketPayload.Type<ControllerConfigPayload> TYPE = new CustomPacketPayload.Type<>(Identifier.fromNamespaceAndPath("saros_road_signs_mod", "controller_config"));
        public static final StreamCodec<FriendlyByteBuf, ControllerConfigPayload> CODEC = StreamCodec.composite(
                ByteBufCodecs.VAR_INT, ControllerConfigPayload::x,
                ByteBufCodecs.VAR_INT, ControllerConfigPayload::y,
                ByteBufCodecs.VAR_INT, ControllerConfigPayload::z,
                ByteBufCodecs.STRING_UTF8, ControllerConfigPayload::config,
                ControllerConfigPayload::new);
        @Override public CustomPacketPayload.Type<? extends CustomPacketPayload> type() { return TYPE; }
    }
}
