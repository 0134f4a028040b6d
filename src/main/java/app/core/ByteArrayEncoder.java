/*
 * Plays two roles. As an EncoderRegistry configurator, configure binds a fixed set of classes to
 * the shared INSTANCE of their encoders. As a ValueMapper, apply casts its input to a byte array.
 * Instances differ only in their int value: three are preallocated as constants, and a fourth,
 * with value 0, is created lazily by initDefault and kept in defaultInstance. configure never
 * reads that int, so every instance registers exactly the same bindings.
 */
package app.core;

public final class ByteArrayEncoder implements app.function.ValueMapper {
    /**
     * Null until initDefault first runs. It is a plain static field, so code that reads it must
     * run after that call.
     */
    public static ByteArrayEncoder defaultInstance = null;
    /**
     * Value 1 has no case of its own in apply, so it takes the default branch.
     */
    public static final ByteArrayEncoder PASSTHROUGH = new ByteArrayEncoder(1);
    /**
     * Value 2 is the only value with its own case in apply, and that case performs the same
     * byte-array cast as the default branch.
     */
    public static final ByteArrayEncoder IDENTITY = new ByteArrayEncoder(2);
    /**
     * Value 3 also falls through to apply's default branch.
     */
    public static final ByteArrayEncoder RAW_BYTES = new ByteArrayEncoder(3);

    /**
     * Chooses the branch in apply; configure ignores it.
     */
    public final int value;

    /**
     * Accepts any int without checks; every value other than 2 behaves like the default case.
     */
    public ByteArrayEncoder(int i) {
        this.value = i;
    }

    /**
     * Synchronized on the class, so concurrent callers create at most one value-0 instance, and
     * later calls leave the existing instance in place.
     */
    public static synchronized void initDefault() {
        if (defaultInstance == null) {
            defaultInstance = new ByteArrayEncoder(0);
        }
    }

    /**
     * Binds 141 classes, one register call per line in a fixed order. Calling configure twice on
     * the same registry repeats every registration, and EncoderRegistry decides what a repeated
     * key does.
     */
    public void configure(app.registry.EncoderRegistry registry) {
        // Most bindings pair a record class with an encoder named after it, so adding a record
        // type means adding its encoder class and one line here.
        registry.register(AnchorRecord.class, AnchorRecordEncoder.INSTANCE);
        registry.register(BadgeRecord.class, BadgeRecordEncoder.INSTANCE);
        registry.register(BannerRecord.class, BannerRecordEncoder.INSTANCE);
        registry.register(BatchRecord.class, BatchRecordEncoder.INSTANCE);
        registry.register(BeaconRecord.class, BeaconRecordEncoder.INSTANCE);
        registry.register(BorderRecord.class, BorderRecordEncoder.INSTANCE);
        registry.register(BoundsRecord.class, BoundsRecordEncoder.INSTANCE);
        registry.register(BranchRecord.class, BranchRecordEncoder.INSTANCE);
        registry.register(BridgeRecord.class, BridgeRecordEncoder.INSTANCE);
        registry.register(BufferRecord.class, BufferRecordEncoder.INSTANCE);
        // Keys need not be record types: ClassMappingKt and FeatureFlags are bound to their own
        // encoders in the same way as records.
        registry.register(ClassMappingKt.class, ClassMappingKtEncoder.INSTANCE);
        registry.register(FeatureFlags.class, FeatureFlagsEncoder.INSTANCE);
        registry.register(CacheRecord.class, CacheRecordEncoder.INSTANCE);
        registry.register(CanvasRecord.class, CanvasRecordEncoder.INSTANCE);
        registry.register(CaptionRecord.class, CaptionRecordEncoder.INSTANCE);
        registry.register(CellRecord.class, CellRecordEncoder.INSTANCE);
        registry.register(ChannelRecord.class, ChannelRecordEncoder.INSTANCE);
        registry.register(ChartRecord.class, ChartRecordEncoder.INSTANCE);
        registry.register(ChunkRecord.class, ChunkRecordEncoder.INSTANCE);
        registry.register(ClipRecord.class, ClipRecordEncoder.INSTANCE);
        registry.register(ClockRecord.class, ClockRecordEncoder.INSTANCE);
        registry.register(ClusterRecord.class, ClusterRecordEncoder.INSTANCE);
        registry.register(ColumnRecord.class, ColumnRecordEncoder.INSTANCE);
        registry.register(ContourRecord.class, ContourRecordEncoder.INSTANCE);
        registry.register(CounterRecord.class, CounterRecordEncoder.INSTANCE);
        registry.register(CropRecord.class, CropRecordEncoder.INSTANCE);
        registry.register(CursorRecord.class, CursorRecordEncoder.INSTANCE);
        // CurveRecord is one of five classes bound to the TypeEncoderA to TypeEncoderE family
        // instead of a same-named encoder. Reading INSTANCE here initializes that class, so its
        // EventType factories are built no later than this line.
        registry.register(CurveRecord.class, TypeEncoderB.INSTANCE);
        // DeltaRecord uses TypeEncoderD, whose static block prepares six EventSubscription
        // factories.
        registry.register(DeltaRecord.class, TypeEncoderD.INSTANCE);
        registry.register(DepthRecord.class, DepthRecordEncoder.INSTANCE);
        registry.register(DetailRecord.class, DetailRecordEncoder.INSTANCE);
        registry.register(DigestRecord.class, DigestRecordEncoder.INSTANCE);
        registry.register(EdgeRecord.class, EdgeRecordEncoder.INSTANCE);
        registry.register(EntryRecord.class, EntryRecordEncoder.INSTANCE);
        registry.register(ExtentRecord.class, ExtentRecordEncoder.INSTANCE);
        registry.register(FaceRecord.class, FaceRecordEncoder.INSTANCE);
        registry.register(FieldRecord.class, FieldRecordEncoder.INSTANCE);
        registry.register(FilterRecord.class, FilterRecordEncoder.INSTANCE);
        // LazyGridLayout, the grid composable holder in this package, is registered as a key with
        // its own encoder.
        registry.register(LazyGridLayout.class, LazyGridLayoutEncoder.INSTANCE);
        registry.register(FlagRecord.class, FlagRecordEncoder.INSTANCE);
        registry.register(FocusRecord.class, FocusRecordEncoder.INSTANCE);
        registry.register(FrameRecord.class, FrameRecordEncoder.INSTANCE);
        // ConfigFlattener, also from this package, is bound to ConfigFlattenerEncoder.
        registry.register(ConfigFlattener.class, ConfigFlattenerEncoder.INSTANCE);
        registry.register(GaugeRecord.class, GaugeRecordEncoder.INSTANCE);
        registry.register(GridRecord.class, GridRecordEncoder.INSTANCE);
        registry.register(StreamUtilsKt.class, StreamUtilsKtEncoder.INSTANCE);
        registry.register(GroupRecord.class, GroupRecordEncoder.INSTANCE);
        registry.register(HandleRecord.class, HandleRecordEncoder.INSTANCE);
        registry.register(HeaderRecord.class, HeaderRecordEncoder.INSTANCE);
        registry.register(HintRecord.class, HintRecordEncoder.INSTANCE);
        registry.register(HistogramRecord.class, HistogramRecordEncoder.INSTANCE);
        registry.register(ImageRecord.class, ImageRecordEncoder.INSTANCE);
        registry.register(IndexRecord.class, IndexRecordEncoder.INSTANCE);
        registry.register(InputRecord.class, InputRecordEncoder.INSTANCE);
        registry.register(ItemRecord.class, ItemRecordEncoder.INSTANCE);
        registry.register(JointRecord.class, JointRecordEncoder.INSTANCE);
        registry.register(LabelRecord.class, LabelRecordEncoder.INSTANCE);
        registry.register(LandmarkRecord.class, LandmarkRecordEncoder.INSTANCE);
        registry.register(LayerRecord.class, LayerRecordEncoder.INSTANCE);
        registry.register(LensRecord.class, LensRecordEncoder.INSTANCE);
        // BundleCompat is keyed like the records. PreDrawListener, two lines below, is written
        // with its full name because it lives in app.view.
        registry.register(BundleCompat.class, BundleCompatEncoder.INSTANCE);
        registry.register(LevelRecord.class, LevelRecordEncoder.INSTANCE);
        registry.register(app.view.PreDrawListener.class, PreDrawListenerEncoder.INSTANCE);
        registry.register(LimitRecord.class, LimitRecordEncoder.INSTANCE);
        registry.register(LineRecord.class, LineRecordEncoder.INSTANCE);
        registry.register(LinkRecord.class, LinkRecordEncoder.INSTANCE);
        registry.register(MarkerRecord.class, MarkerRecordEncoder.INSTANCE);
        registry.register(MaskRecord.class, MaskRecordEncoder.INSTANCE);
        registry.register(MatrixRecord.class, MatrixRecordEncoder.INSTANCE);
        // MeasureRecord maps to TypeEncoderE, the member of the family with seven subscription
        // factories.
        registry.register(MeasureRecord.class, TypeEncoderE.INSTANCE);
        registry.register(MeshRecord.class, MeshRecordEncoder.INSTANCE);
        // ExternalRecord is referenced by its full name because it comes from app.records, not
        // from this package.
        registry.register(app.records.ExternalRecord.class, ExternalRecordEncoder.INSTANCE);
        registry.register(MetricRecord.class, MetricRecordEncoder.INSTANCE);
        registry.register(ModeRecord.class, ModeRecordEncoder.INSTANCE);
        registry.register(ModelRecord.class, ModelRecordEncoder.INSTANCE);
        registry.register(ModuleRecord.class, ModuleRecordEncoder.INSTANCE);
        registry.register(NodeRecord.class, NodeRecordEncoder.INSTANCE);
        registry.register(OffsetRecord.class, OffsetRecordEncoder.INSTANCE);
        registry.register(OptionRecord.class, OptionRecordEncoder.INSTANCE);
        registry.register(OutlineRecord.class, OutlineRecordEncoder.INSTANCE);
        registry.register(OutputRecord.class, OutputRecordEncoder.INSTANCE);
        registry.register(PacketRecord.class, PacketRecordEncoder.INSTANCE);
        registry.register(PageRecord.class, PageRecordEncoder.INSTANCE);
        registry.register(PaneRecord.class, PaneRecordEncoder.INSTANCE);
        registry.register(PanelRecord.class, PanelRecordEncoder.INSTANCE);
        registry.register(PatchRecord.class, PatchRecordEncoder.INSTANCE);
        registry.register(PathRecord.class, PathRecordEncoder.INSTANCE);
        registry.register(PixelRecord.class, PixelRecordEncoder.INSTANCE);
        registry.register(PlaneRecord.class, PlaneRecordEncoder.INSTANCE);
        registry.register(PointRecord.class, PointRecordEncoder.INSTANCE);
        registry.register(PoseRecord.class, PoseRecordEncoder.INSTANCE);
        registry.register(PreviewRecord.class, PreviewRecordEncoder.INSTANCE);
        registry.register(ProbeRecord.class, ProbeRecordEncoder.INSTANCE);
        registry.register(ProfileRecord.class, ProfileRecordEncoder.INSTANCE);
        registry.register(QuadRecord.class, QuadRecordEncoder.INSTANCE);
        registry.register(QueryRecord.class, QueryRecordEncoder.INSTANCE);
        registry.register(RangeRecord.class, RangeRecordEncoder.INSTANCE);
        registry.register(RankRecord.class, RankRecordEncoder.INSTANCE);
        // RateRecord uses TypeEncoderA, which sets up three subscription factories.
        registry.register(RateRecord.class, TypeEncoderA.INSTANCE);
        registry.register(RatioRecord.class, RatioRecordEncoder.INSTANCE);
        registry.register(ReadingRecord.class, ReadingRecordEncoder.INSTANCE);
        registry.register(RegionRecord.class, RegionRecordEncoder.INSTANCE);
        registry.register(RequestRecord.class, RequestRecordEncoder.INSTANCE);
        registry.register(ResultRecord.class, ResultRecordEncoder.INSTANCE);
        registry.register(RingRecord.class, RingRecordEncoder.INSTANCE);
        registry.register(RoleRecord.class, RoleRecordEncoder.INSTANCE);
        registry.register(RowRecord.class, RowRecordEncoder.INSTANCE);
        registry.register(SampleRecord.class, SampleRecordEncoder.INSTANCE);
        registry.register(ScaleRecord.class, ScaleRecordEncoder.INSTANCE);
        registry.register(SceneRecord.class, SceneRecordEncoder.INSTANCE);
        registry.register(ScoreRecord.class, ScoreRecordEncoder.INSTANCE);
        registry.register(SegmentRecord.class, SegmentRecordEncoder.INSTANCE);
        registry.register(SensorRecord.class, SensorRecordEncoder.INSTANCE);
        registry.register(ShapeRecord.class, ShapeRecordEncoder.INSTANCE);
        registry.register(SignalRecord.class, SignalRecordEncoder.INSTANCE);
        registry.register(SizeRecord.class, SizeRecordEncoder.INSTANCE);
        // SlotRecord uses TypeEncoderC, which also sets up three factories.
        registry.register(SlotRecord.class, TypeEncoderC.INSTANCE);
        registry.register(SourceRecord.class, SourceRecordEncoder.INSTANCE);
        registry.register(SpanRecord.class, SpanRecordEncoder.INSTANCE);
        registry.register(StageRecord.class, StageRecordEncoder.INSTANCE);
        registry.register(StatRecord.class, StatRecordEncoder.INSTANCE);
        registry.register(StepRecord.class, StepRecordEncoder.INSTANCE);
        registry.register(StreamRecord.class, StreamRecordEncoder.INSTANCE);
        registry.register(StrokeRecord.class, StrokeRecordEncoder.INSTANCE);
        registry.register(SummaryRecord.class, SummaryRecordEncoder.INSTANCE);
        registry.register(SurfaceRecord.class, SurfaceRecordEncoder.INSTANCE);
        registry.register(SymbolRecord.class, SymbolRecordEncoder.INSTANCE);
        registry.register(TagRecord.class, TagRecordEncoder.INSTANCE);
        registry.register(TaskRecord.class, TaskRecordEncoder.INSTANCE);
        registry.register(TextureRecord.class, TextureRecordEncoder.INSTANCE);
        registry.register(TileRecord.class, TileRecordEncoder.INSTANCE);
        registry.register(TimingRecord.class, TimingRecordEncoder.INSTANCE);
        registry.register(TokenRecord.class, TokenRecordEncoder.INSTANCE);
        registry.register(TrackRecord.class, TrackRecordEncoder.INSTANCE);
        registry.register(TraceRecord.class, TraceRecordEncoder.INSTANCE);
        // DefaultConfig from app.config.defaults is the last key that is not a record; the
        // remaining lines bind records again.
        registry.register(app.config.defaults.DefaultConfig.class, DefaultConfigEncoder.INSTANCE);
        registry.register(TreeRecord.class, TreeRecordEncoder.INSTANCE);
        registry.register(UsageRecord.class, UsageRecordEncoder.INSTANCE);
        registry.register(ValueRecord.class, ValueRecordEncoder.INSTANCE);
        registry.register(VectorRecord.class, VectorRecordEncoder.INSTANCE);
        registry.register(VertexRecord.class, VertexRecordEncoder.INSTANCE);
    }

    @Override
    public Object apply(Object obj) {
        // Both branches perform the same cast: a byte array is returned as is, null stays null,
        // and any other object throws ClassCastException.
        switch (this.value) {
            case 2:
                return (byte[]) obj;
            default:
                return (byte[]) obj;
        }
    }
}
